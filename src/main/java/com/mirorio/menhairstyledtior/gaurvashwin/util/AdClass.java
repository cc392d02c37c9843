/*
 * Shared helpers and constants for the app's screens. They cover int and boolean SharedPreferences
 * reads and writes in the "MyPref" file, start and exit app-wall setup, store-listing, rate and
 * share intents, and ad unit, folder name and request-code constants. The instance methods keep no
 * state, so any new AdClass() behaves the same. The two wall objects and their layouts are static
 * and shared by all callers.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public final class AdClass {

    /**
     * One wall object each for start and exit, created when the class loads and reused by every
     * call.
     */
    public static MobMatrixAppWall startWall = new MobMatrixAppWall();
    public static MobMatrixAppWall exitWall = new MobMatrixAppWall();
    /**
     * Hold the layouts returned by layout_recycle. They stay null until StartAppWall or
     * ExitAppWall has run.
     */
    public static LinearLayout start = null;
    public static LinearLayout exit = null;


    /**
     * commit writes the value to storage on the calling thread before it returns.
     */
    public void sharedPreferenceAcceptingInteger(Activity activity, String key, int value) {
        SharedPreferences appSharedPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    /**
     * A key that was never written reads as 0.
     */
    public int sharedPreferenceReturningInteger(Activity activity, String key) {
        SharedPreferences appSharedPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return appSharedPrefs.getInt(key, 0);
    }

    /**
     * A key that was never written reads as true, so a flag that was never saved counts as set,
     * for example on first launch.
     */
    public Boolean sharedPreferenceReturningBoolean(Activity activity, String key) {
        SharedPreferences appSharedPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return appSharedPrefs.getBoolean(key, true);
    }

    public void sharedPreferenceAcceptingBoolean(Activity activity, String key, Boolean value) {
        SharedPreferences appSharedPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    /**
     * Passes the store URL from MyStoreUrl to the start wall, then stores the layout the wall
     * returns in start, replacing any earlier one.
     */
    public static void StartAppWall(AppCompatActivity appCompatActivity) {
        startWall.MobMatrixStartAppWall(appCompatActivity, MyStoreUrl(appCompatActivity));
        start = startWall.layout_recycle(appCompatActivity);
    }

    /**
     * Does the same as StartAppWall, but for the exit wall and the exit field.
     */
    public static void ExitAppWall(AppCompatActivity appCompatActivity) {
        exitWall.MobMatrixExitAppWall(appCompatActivity, MyStoreUrl(appCompatActivity));
        exit = exitWall.layout_recycle(appCompatActivity);
    }

    /**
     * Returns the store listing URL built from this app's package name.
     */
    static String MyStoreUrl(AppCompatActivity appCompatActivity) {
        return "https://play.google.com/store/apps/details?id=" + appCompatActivity.getApplicationContext().getPackageName();
    }

    /**
     * Opens this package's store listing with ACTION_VIEW, handled by whichever app claims that
     * URL.
     */
    public void rateMe(Activity activity) {
        Intent shareintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.startActivity(shareintent);
    }

    /**
     * Sends a fixed plain-text message that ends with this package's store-listing URL through
     * ACTION_SEND.
     */
    public void share(Activity activity) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "I Like this Men Photo Editor. It has a good collection Stickers & its beautiful and simple, hope you like it. Do share it with your friends Link is : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }

    /**
     * Request code of the permission request, checked in MyCreation.onRequestPermissionsResult.
     */
    public static final int permissions_value = 200;
    public static String interstitialAd_unit_1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String interstitialAd_unit_2 = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    /**
     * Used both as the subfolder that MyCreation scans under the external files directory and as
     * the title, subject and text prefix of images shared from ShareMyCreationImage.
     */
    public static String folder_name = "Hair Style Photo Editor";
    public static final int requestcode_face = 386;
    public static final int requestcode_body = 387;
}
