/*
 * Shows the files in one folder under the app's external files directory as a two-column image
 * grid, and opens a tapped image in ShareMyCreationImage. onCreate only sets up the grid. Each
 * onResume, once permission.checkPermission passes, getImagepath rescans the folder into
 * imageFilePath and imageListFile, and a new RecyclerViewAdapter is built over those paths. Back
 * navigation returns to AboutCameraGallery and clears the activities above it.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.usercreation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.startphase.AboutCameraGallery;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;
import com.mirorio.menhairstyledtior.gaurvashwin.util.Permission;

import java.io.File;

public class MyCreation extends AppCompatActivity {
    RecyclerView imagesRecyclerView;
    RecyclerViewAdapter rcAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Absolute paths of the folder entries, in the same order as imageListFile. They are rebuilt
     * on each scan and handed to the adapter.
     */
    private String[] imageFilePath;
    public File[] imageListFile;
    private GridLayoutManager manager;
    File file;
    /**
     * Stays true for the life of this activity instance once onResume has asked for permission.
     */
    private boolean permissionRequested;

    Permission permission = new Permission();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_creation);

        imagesRecyclerView = findViewById(R.id.recyclerView);

        // A span count of 2 puts two images in each row. No adapter is set until onResume, so the
        // grid starts empty.
        manager = new GridLayoutManager(this, 2);
        imagesRecyclerView.setLayoutManager(manager);
    }

    /**
     * Scans the folder folder_Name directly under getExternalFilesDir(null) and fills both arrays.
     * With AdClass.folder_name the folder is "<external files dir>/Hair Style Photo Editor". Every
     * entry that listFiles returns is kept, with no filter on file type.
     */
    private void getImagepath(String folder_Name) {

        String imageDownloadPath = getExternalFilesDir(null).getAbsolutePath();
        file = new File(imageDownloadPath + "/" + folder_Name);
        // getExternalFilesDir creates its own directory, so mkdir only has to create the last
        // level.
        if (!file.exists()) {
            file.mkdir();
        }

        // If the path is not a directory, neither array is rebuilt, and the fields keep what they
        // held before (null on the first scan).
        if (file.isDirectory()) {
            imageListFile = file.listFiles();
            imageFilePath = new String[imageListFile.length];

            // An empty folder hides the grid and shows a toast. The arrays then have length zero,
            // so the adapter shows no cells.
            if (imageListFile.length == 0) {
                imagesRecyclerView.setVisibility(View.INVISIBLE);
                Toast.makeText(this, "Folder Empty", Toast.LENGTH_SHORT).show();
            }

            // Paths follow listFiles order, which is not sorted.
            for (int i = 0; i < imageListFile.length; i++) {
                imageFilePath[i] = imageListFile[i].getAbsolutePath();
            }
        }
    }


    /**
     * Shows one cell per entry of the path array it was given, so getItemCount is filepath.length.
     * A new adapter is built for each scan.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        private String filepath[];
        private Context context;

        public RecyclerViewAdapter(Context context, String[] filepath) {
            this.context = context;
            this.filepath = filepath;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
            View layoutview = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.recycler_view_mycreation_adapter_items, null);
            return new RecyclerViewHolders(layoutview);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, final int position) {

            try {
                // Decodes the whole file at full size on every bind. A file that cannot be decoded
                // yields null, and the cell then shows no picture.
                Bitmap mybitmap = BitmapFactory.decodeFile(filepath[position]);

                holder.adapter_imageview.setImageBitmap(mybitmap);

                // The click passes the path as "image_path", the extra that ShareMyCreationImage
                // reads in onCreate.
                holder.adapter_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent myintent = new Intent(getApplicationContext(), ShareMyCreationImage.class);
                        myintent.putExtra("image_path", filepath[position]);
                        startActivity(myintent);

                        // Logs the same entry three ways: from the adapter's array, the activity's
                        // path array and the File array. These agree because onResume builds the
                        // adapter from the current scan.
                        Log.e("Developer", "1. image path is : " + filepath[position]);
                        Log.e("Developer", "2. image path is : " + imageFilePath[position]);
                        Log.e("Developer", "3. image path is : " + imageListFile[position].getAbsolutePath());
                    }
                });

            } catch (Exception e) {
                // Any exception while binding shows a toast instead of ending the app.
                Toast.makeText(context.getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public int getItemCount() {
            return filepath.length;
        }
    }

    /**
     * Caches the ImageView that onBindViewHolder fills and attaches the click to.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder {
        public ImageView adapter_imageview;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            adapter_imageview = itemView.findViewById(R.id.recycler_view_adapter_item);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Show the settings dialog if any requested permission was denied
        if (requestCode == AdClass.permissions_value && grantResults.length > 0) {
            // Treats positions 0, 1 and 2 as read-storage, write-storage and camera. If any one is
            // denied, the settings dialog opens.
            boolean readExternal = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeExternal = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean camera = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (readExternal == false || writeExternal == false || camera == false) {
                permission.showSettingsDialog(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (permission.checkPermission(this)) {
            getImagepath(AdClass.folder_name);

            // Because a new adapter is built on every resume, files deleted in
            // ShareMyCreationImage drop out of the grid when this screen comes back.
            rcAdapter = new RecyclerViewAdapter(this, imageFilePath);
            imagesRecyclerView.setAdapter(rcAdapter);
        } else if (!permissionRequested) {
            // The grid stays unfilled here; onResume runs again after the permission dialog
            // closes. Asked once only, as each request pauses and resumes this screen again.
            permissionRequested = true;
            permission.requestPermission(this);
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen. The intent then brings
        // AboutCameraGallery forward: CLEAR_TOP removes the activities above it and SINGLE_TOP
        // reuses the existing instance.
        super.onBackPressed();

        Intent myIntent = new Intent(getApplicationContext(), AboutCameraGallery.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(myIntent);

        finish();
    }
}
