/*
 * Stand-in for the MobMatrix app wall, an ad service that no registry serves. It shows no ads:
 * starting either wall does nothing, and its layout is empty, so AdClass can run.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MobMatrixAppWall {

    public void MobMatrixStartAppWall(AppCompatActivity activity, String storeLink) {
    }

    public void MobMatrixExitAppWall(AppCompatActivity activity, String storeLink) {
    }

    /**
     * The wall's layout; empty here, as the stand-in has no ads to list.
     */
    public LinearLayout layout_recycle(AppCompatActivity activity) {
        return new LinearLayout(activity);
    }
}
