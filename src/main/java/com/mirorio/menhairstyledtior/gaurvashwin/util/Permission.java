/*
 * Groups the three runtime permissions the creation screens use: check them all, request them
 * together under AdClass.permissions_value, and after a refusal offer a dialog that opens this
 * app's settings page. The grant results come back to the requesting activity's
 * onRequestPermissionsResult in the PERMISSIONS order.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage and camera permissions that the creation screens need.
 */
public class Permission {
    /**
     * MyCreation.onRequestPermissionsResult reads the results in this order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public boolean checkPermission(Activity activity) {
        // Stops at the first permission not granted, so true means all three are held.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(Activity activity) {
        // The request code lets the activity's onRequestPermissionsResult tell this request from
        // others.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, AdClass.permissions_value);
    }

    /**
     * Sends the user to this app's page in the system settings, where a denied permission can
     * still be granted.
     */
    public void showSettingsDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Need Permissions")
                .setMessage("This app needs storage and camera permissions. You can grant them in app settings.")
                .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel dismisses the dialog before the settings screen opens.
                        dialog.cancel();
                        // The details screen takes a package URI naming this app, the package
                        // scheme followed by the package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
