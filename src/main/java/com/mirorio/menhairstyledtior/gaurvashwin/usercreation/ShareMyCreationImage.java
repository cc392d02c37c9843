/*
 * Shows one saved image, named by the "image_path" extra from MyCreation's grid, with share,
 * delete and home buttons and a banner ad. Sharing sends the file as a file Uri through the system
 * chooser. Deleting removes the file and returns to MyCreation. Home and back bring an earlier
 * screen forward with CLEAR_TOP and SINGLE_TOP. Drawing the image and deleting it both require
 * permission.checkPermission to pass, but sharing does not check it.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.usercreation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.startphase.AboutCameraGallery;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;
import com.mirorio.menhairstyledtior.gaurvashwin.util.Permission;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

public class ShareMyCreationImage extends AppCompatActivity {
    /**
     * Set once in onCreate from the launching intent, and read later by the share and delete click
     * handlers.
     */
    private String imgPath;
    private Permission permission = new Permission();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_my_creation_image);

        // Starts the Mobile Ads SDK. The completion callback is empty, so the banner load below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // imgPath is read before the permission check, so share and delete have it when the
        // permission is granted later.
        Intent myintent = getIntent();
        imgPath = myintent.getStringExtra("image_path");
        // The image is decoded at full size and drawn only when permission is already held at
        // creation.
        if (permission.checkPermission(this)) {
            ((ImageView) findViewById(R.id.my_creation_image)).setImageBitmap(BitmapFactory.decodeFile(imgPath));
        } else {
            permission.requestPermission(this);
        }

        // Using For Share Image
        findViewById(R.id.smci_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(imgPath);
            }
        });

        // Using For Delete Image
        findViewById(R.id.smci_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission is checked again at click time, because it may have changed since
                // onCreate.
                if (permission.checkPermission(ShareMyCreationImage.this)) {
                    deleteImage(imgPath);
                } else {
                    permission.requestPermission(ShareMyCreationImage.this);
                }
            }
        });

        // Using For Going Back Home
        findViewById(R.id.smci_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If AboutCameraGallery is already in the task, CLEAR_TOP drops this screen and
                // MyCreation above it, and SINGLE_TOP reuses that instance instead of creating a
                // new one.
                Intent intent = new Intent(getApplicationContext(), AboutCameraGallery.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Deletes the file, then returns to MyCreation; if it cannot be deleted, stays here. CLEAR_TOP
     * with SINGLE_TOP reuses the existing list, and its onResume rescans the folder.
     */
    private void deleteImage(String imagePath) {
        // File.delete reports failure by returning false, for example for a missing file, rather
        // than by throwing, so the false branch is the only error path.
        if (!new File(imagePath).delete()) {
            Toast.makeText(getApplicationContext(), "Not Deleted", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG).show();
        startActivity(new Intent(getApplicationContext(), MyCreation.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    public void shareImage(String imagePath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // store url of the image on the intent
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        // specify a title
        share.putExtra(Intent.EXTRA_TITLE, AdClass.folder_name);
        // specify a subject
        share.putExtra(Intent.EXTRA_SUBJECT, AdClass.folder_name);
        // text of the share message
        share.putExtra(Intent.EXTRA_TEXT, AdClass.folder_name + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        try {
            startActivity(Intent.createChooser(share, "Share via"));
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException is caught, so when no activity can take the chooser the
            // user gets a toast instead of an ended app.
            Toast.makeText(getApplicationContext(), "Please Connect To Internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. MyCreation is then brought forward with
        // CLEAR_TOP and SINGLE_TOP, and its onResume rescans the folder.
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), MyCreation.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
