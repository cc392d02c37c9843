/*
 * Stand-in for the MobMatrix app wall, an ad service that no registry serves. It shows no ads:
 * it only keeps the store link it was given and hands back an empty layout, so AdClass can run.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MobMatrixAppWall {
    private String storeLink;

    public void MobMatrixStartAppWall(AppCompatActivity activity, String storeLink) {
        this.storeLink = storeLink;
    }

    public void MobMatrixExitAppWall(AppCompatActivity activity, String storeLink) {
        this.storeLink = storeLink;
    }

    /**
     * The wall's layout; empty here, as the stand-in has no ads to list.
     */
    public LinearLayout layout_recycle(AppCompatActivity activity) {
        return new LinearLayout(activity);
    }
}
