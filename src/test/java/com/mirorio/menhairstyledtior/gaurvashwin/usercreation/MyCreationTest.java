/*
 * Checks the creation list, its permission flow and the single-image screen against a real folder
 * under the app's external files directory. folderWith grants the permissions and creates empty
 * files named as given, so MyCreation lists them without decoding any image. Each activity is
 * built from the Intent the previous one recorded, as Robolectric does not launch it.
 */
package com.mirorio.menhairstyledtior.gaurvashwin.usercreation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorio.menhairstyledtior.gaurvashwin.R;
import com.mirorio.menhairstyledtior.gaurvashwin.startphase.AboutCameraGallery;
import com.mirorio.menhairstyledtior.gaurvashwin.util.AdClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private File folderWith(String... names) throws IOException {
        // Granted first so MyCreation lists the folder instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), AdClass.folder_name);
        folder.mkdirs();
        for (String name : names) {
            // createNewFile returns false for a file that already exists, so a leftover file fails
            // the test here.
            assertTrue(new File(folder, name).createNewFile());
        }
        return folder;
    }

    private <T extends Activity> T open(Class<T> activity, Intent intent) {
        // Builds, starts and resumes the activity, then runs main-looper work it posted.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsTheFolderAndOpensAnImage() throws IOException {
        File folder = folderWith("a.png", "b.png");
        MyCreation list = open(MyCreation.class, null);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping position 1 opens the viewer for one of the two files, passed by path.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ShareMyCreationImage.class.getName(), opened.getComponent().getClassName());
        // Only the parent folder is compared, since the order of the two files is not pinned here.
        assertEquals(folder, new File(opened.getStringExtra("image_path")).getParentFile());

        list.onBackPressed();
        // Back from the list starts the home screen.
        assertEquals(AboutCameraGallery.class.getName(), startedClass(list));
    }

    @Test
    public void emptyFolderToasts() throws IOException {
        folderWith();
        open(MyCreation.class, null);
        // An existing but empty folder gives this toast.
        assertEquals("Folder Empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionOpensTheSettingsDialog() {
        // No permissions are granted in this test, so setup makes MyCreation request them.
        ActivityController<MyCreation> controller = Robolectric.buildActivity(MyCreation.class).setup();
        MyCreation list = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        assertEquals(AdClass.permissions_value, request.requestCode);
        // The same three permissions in Permission's order, which the result handler relies on.
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        controller.pause().resume();
        // A pause and resume without a result must not request again; the last request is still
        // the same object.
        assertSame(request, shadowOf(list).getLastRequestedPermission());
        shadowOf(list).clearNextStartedActivities();

        int granted = PackageManager.PERMISSION_GRANTED;
        // Camera alone being denied is enough to bring up the settings dialog.
        list.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{granted, granted, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(list).getNextStartedActivity();
        // The positive button opens this app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + list.getPackageName()), settings.getData());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Once granted, resuming loads the list and sets its adapter.
        controller.pause().resume();
        assertNotNull(((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void oneCreationIsSharedAndDeleted() throws IOException {
        File image = new File(folderWith("c.png"), "c.png");
        // The screen is opened with permissions refused and granted only after, so share and
        // delete run with them held.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMyCreationImage.class).putExtra("image_path", image.getPath());
        ShareMyCreationImage screen = open(ShareMyCreationImage.class, intent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        screen.findViewById(R.id.smci_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share wraps the send Intent in a chooser; the real send is its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The image goes as a file URI of the same path.
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.smci_delete).performClick();
        assertFalse(image.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Delete returns to the list and closes this screen.
        assertEquals(MyCreation.class.getName(), startedClass(screen));
        assertTrue(screen.isFinishing());

        // A fresh screen for the same path, since the first one finished.
        screen = open(ShareMyCreationImage.class, intent);
        screen.findViewById(R.id.smci_home).performClick();
        assertEquals(AboutCameraGallery.class.getName(), startedClass(screen));
    }
}
