/*
 * Runs the home screen under Robolectric with native graphics, so saved bitmaps hold real pixels,
 * and checks each feature end to end. Activities are not started for real here: the test builds
 * each one from the recorded Intent and hands results back with receiveResult. launch() also
 * checks the manifest's launcher entry, so every test begins from the real start screen.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.startphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.sticker_page.Activity_Sticker;
import com.mirorio.menhairstyledtior.gaurvashwin.stickerview.StickerView;
import com.mirorio.menhairstyledtior.gaurvashwin.usercreation.MyCreation;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutCameraGalleryTest {
    private AboutCameraGallery home;

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if another activity becomes the launcher.
        assertEquals(AboutCameraGallery.class.getName(), launcher.getComponent().getClassName());
        home = Robolectric.buildActivity(AboutCameraGallery.class, launcher).setup().get();
        // Idling the main looper runs any work posted during onCreate before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedStickerIsSavedAndListed() {
        // Granted now so the MyCreation built at the end can list the folder instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Buttons are found by their tag, the same string openStickers passes as sticker_element.
        home.getWindow().getDecorView().findViewWithTag("men_hair").performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        Activity_Sticker picker = Robolectric.buildActivity(Activity_Sticker.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = picker.findViewById(R.id.recycler_view_sticker_sub_items);
        // Position 2 is a real style, not the empty cell at 0, so the pick carries isCommingEmpty
        // false.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Robolectric does not return the result by itself; this delivers the picker's code and
        // Intent to onActivityResult.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StickerView surface = home.findViewById(R.id.sticker_view);
        assertNotNull(surface.getCurrentSticker());

        home.findViewById(R.id.save).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MyCreation.class.getName(), opened.getComponent().getClassName());
        File[] saved = new File(home.getExternalFilesDir(null), AdClass.folder_name).listFiles();
        // Exactly one file means save wrote a single new PNG into a folder that started empty.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // createBitmap draws at the view's size, so the widths match.
        assertEquals(surface.getWidth(), picture.getWidth());
        int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
        // The sticker is centred by addSticker, so the middle pixel is covered by it.
        assertNotEquals(Color.WHITE, picture.getPixel(x, y));
        // The corner of the sticker's box, where the delete icon shows while editing.
        assertEquals(Color.WHITE, picture.getPixel(x - 30, y - 30));

        // Built from the Intent that save started, as a real launch would be.
        MyCreation list = Robolectric.buildActivity(MyCreation.class, opened).setup().get();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void backFromThePickerAddsNothing() {
        home.getWindow().getDecorView().findViewWithTag("men_cap").performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        Activity_Sticker picker = Robolectric.buildActivity(Activity_Sticker.class, request.intent).setup().get();
        // Back with no pick; the picker returns an empty result that onActivityResult ignores.
        picker.onBackPressed();
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNull(((StickerView) home.findViewById(R.id.sticker_view)).getCurrentSticker());
    }

    @Test
    public void appWallsRunOnStartAndBack() {
        // AdClass.start is expected to be set by the StartAppWall call in onCreate.
        assertNotNull(AdClass.start);
        home.onBackPressed();
        assertNotNull(AdClass.exit);
        // super.onBackPressed finishes the home activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateAndShareOpenTheStorePage() {
        // The store page for this package; rate opens it and share ends its text with it.
        String page = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        home.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(page), rate.getData());

        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
    }

    @Test
    public void preferencesStoreAndDefault() {
        AdClass adClass = new AdClass();
        // Unset keys read as 0 and true; the later reads show both values stored.
        assertEquals(0, adClass.sharedPreferenceReturningInteger(home, "count"));
        assertTrue(adClass.sharedPreferenceReturningBoolean(home, "flag"));
        adClass.sharedPreferenceAcceptingInteger(home, "count", 5);
        adClass.sharedPreferenceAcceptingBoolean(home, "flag", false);
        assertEquals(5, adClass.sharedPreferenceReturningInteger(home, "count"));
        assertFalse(adClass.sharedPreferenceReturningBoolean(home, "flag"));
    }
}
