/*
 * Hosts the StickerView and drives the round trip with the picker: a category button starts
 * Activity_Sticker for a result, and onActivityResult adds the returned drawable as a new sticker.
 * Save renders the surface to a PNG under the app's external files folder and, only when writing
 * succeeds, opens MyCreation on that folder. Rate and Share hand off to an AdClass instance, and
 * the back press runs AdClass.ExitAppWall before finishing.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.startphase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.sticker_page.Activity_Sticker;
import com.mirorio.menhairstyledtior.gaurvashwin.stickerview.Sticker;
import com.mirorio.menhairstyledtior.gaurvashwin.stickerview.StickerView;
import com.mirorio.menhairstyledtior.gaurvashwin.usercreation.MyCreation;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The launcher and home: the editing surface, a button per sticker category, and the buttons
 * My Creation, Save, Rate and Share. The layout's buttons call the public methods below.
 */
public class AboutCameraGallery extends AppCompatActivity {
    private StickerView stickerView;
    private AdClass adClass = new AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_camera_gallery);
        stickerView = findViewById(R.id.sticker_view);
        AdClass.StartAppWall(this);
    }

    /**
     * The button's tag is the category key that Activity_Sticker reads.
     */
    public void openStickers(View button) {
        Intent intent = new Intent(this, Activity_Sticker.class);
        intent.putExtra("sticker_element", (String) button.getTag());
        // The request code 0 is never checked; onActivityResult relies on the result code alone.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing isCommingEmpty extra defaults to true, so a null Intent or one without the
        // flag adds nothing, and so do the no-style cell and the picker's back press.
        if ((resultCode == AdClass.requestcode_face || resultCode == AdClass.requestcode_body)
                && data != null && !data.getBooleanExtra("isCommingEmpty", true)) {
            stickerView.addSticker(new Sticker(ContextCompat.getDrawable(this, data.getIntExtra("sticker", 0))));
        }
    }

    public void openMyCreation(View button) {
        startActivity(new Intent(this, MyCreation.class));
    }

    /**
     * Writes the surface, without its icons, to a new PNG in the folder MyCreation lists.
     */
    public void save(View button) {
        File folder = new File(getExternalFilesDir(null), AdClass.folder_name);
        // mkdirs returns false when the folder already exists; that result is ignored, and a
        // folder that could not be made shows up as the FileOutputStream's IOException.
        folder.mkdirs();
        // The current time in milliseconds makes each save a new file rather than overwriting an
        // earlier one.
        File file = new File(folder, "creation_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream whether or not compress succeeds.
        try (FileOutputStream out = new FileOutputStream(file)) {
            stickerView.createBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Try Again", Toast.LENGTH_LONG).show();
            // Returning here keeps the user on the surface instead of opening the list after a
            // failed write.
            return;
        }
        openMyCreation(button);
    }

    public void rate(View button) {
        adClass.rateMe(this);
    }

    public void share(View button) {
        adClass.share(this);
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, which finishes the activity; appWallsRunOnStartAndBack
        // checks both effects.
        AdClass.ExitAppWall(this);
        super.onBackPressed();
    }
}
