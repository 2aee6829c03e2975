package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.briretra.Harness;
import com.briretra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J18: the own avatar opens the photos editor; photos load, come in from the gallery or camera through crop, and go. */
@RunWith(RobolectricTestRunner.class)
public class MultiplePhotosActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device, the public Pictures folder lies on external storage (the file provider's root)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    private static void tap(View view) {
        view.performClick();
        Harness.settle(0);
    }

    /** The own profile as the drawer opens it, then a tap on the avatar; returns the loaded editor. */
    private static MultiplePhotosActivity openPhotos(String userId, String name, String token) {
        Harness.logIn(userId, name, token);
        Intent own = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class)
                .putExtra("userId", userId).putExtra("fullName", name);
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, own).setup().get();
        loaded();
        tap(profile.findViewById(R.id.profile_rounded));
        Intent request = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(MultiplePhotosActivity.class.getName(), request.getComponent().getClassName());
        MultiplePhotosActivity photos = Robolectric.buildActivity(MultiplePhotosActivity.class, request).setup().get();
        loaded();
        return photos;
    }

    /** The loader shows until the screen's data has come. */
    private static void loaded() {
        Dialog loader = ShadowDialog.getLatestDialog();
        Harness.waitFor(() -> !loader.isShowing());
    }

    private static void writePicture(File file) throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF009688);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Answers the crop screen: it writes the cropped picture where it was told to. */
    private static void crop(MultiplePhotosActivity photos) throws Exception {
        Intent crop = Shadows.shadowOf(photos).getNextStartedActivity();
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(output.getPath()));
        Shadows.shadowOf(photos).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private static String images() throws Exception {
        return Harness.post("api/getimage", "token-alice", "userId", "1");
    }

    @Test
    public void photosLoadAddFromGalleryAndCameraAndDelete() throws Exception {
        // Alice has two photos: both crosses show, slot three is free
        MultiplePhotosActivity photos = openPhotos("1", "Alice Adams", "token-alice");
        assertEquals(View.VISIBLE, photos.findViewById(R.id.img_cross_second).getVisibility());
        assertEquals(View.GONE, photos.findViewById(R.id.img_third_cross).getVisibility());

        // gallery into slot three
        tap(photos.findViewById(R.id.img_third));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        Intent gallery = Shadows.shadowOf(photos).getNextStartedActivity();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePicture(picked);
        Shadows.shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(photos);
        final View third = photos.findViewById(R.id.img_third_cross);
        Harness.waitFor(() -> third.getVisibility() == View.VISIBLE);

        // camera into slot four: the camera app writes where the content URI points
        tap(photos.findViewById(R.id.img_fourth));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Intent camera = Shadows.shadowOf(photos).getNextStartedActivity();
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(Environment.getExternalStorageDirectory(), shot.getPath().replaceFirst("^/external_files/", "")));
        Shadows.shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        crop(photos);
        final View fourth = photos.findViewById(R.id.img_fourth_cross);
        Harness.waitFor(() -> fourth.getVisibility() == View.VISIBLE);
        assertTrue(images(), images().matches(".*\"veImg\":\\[\"[^\"]*/user1.png\",\"[^\"]*/user1-beach.png\",\"[^\"]*/u1-\\d+.jpg\",\"[^\"]*/u1-\\d+.jpg\"].*"));

        // the second photo goes; the rest move up a slot
        tap(photos.findViewById(R.id.img_cross_second));
        Harness.waitFor(() -> fourth.getVisibility() == View.GONE);
        assertTrue(images(), images().matches(".*\"veImg\":\\[\"[^\"]*/user1.png\",\"[^\"]*/u1-\\d+.jpg\",\"[^\"]*/u1-\\d+.jpg\"].*"));
    }

    @Test
    public void lastPhotoCannotBeDeletedAndFilledSlotOpensNoPicker() throws Exception {
        // Bob has one photo: its cross is hidden and a tap on it is refused
        MultiplePhotosActivity photos = openPhotos("2", "Bob Brown", "token-bob");
        Dialog loader = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, photos.findViewById(R.id.img_cross_one).getVisibility());
        tap(photos.findViewById(R.id.img_cross_one));
        assertEquals("One photo is mandatory", ShadowToast.getTextOfLatestToast());
        assertTrue(Harness.post("api/getimage", "token-bob", "userId", "2").matches(".*\"veImg\":\\[\"[^\"]*/user2.png\"].*"));

        tap(photos.findViewById(R.id.img_one));
        assertSame(loader, ShadowDialog.getLatestDialog());
    }
}
