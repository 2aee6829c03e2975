/*
 * Drives the photo grid of user 3 against the test server: opening it from the profile avatar,
 * reordering by drag, deleting, adding through gallery and crop, and reading the order back on the
 * profile. The grid field is set inside each test and read by slot, drag and shown, so it must be
 * assigned before any of those helpers runs. Server state comes from images(), which posts to
 * api/getimage. Screen state comes from tapping slot 0, which starts a viewer whose "list" extra
 * holds the shown order. The second test calls the adapter directly, to check a slot that has only
 * been moved and a list cut down to one photo.
 */
package com.briretra.activities.multiPhotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** The own avatar opens the photo grid; photos are reordered by dragging, deleted and added, and the profile shows the stored order. */
@RunWith(RobolectricTestRunner.class)
public class MultiplePhotosRecyclerActivityTest {

    /**
     * Null until a test assigns it after building the activity; the helpers dereference it without
     * checking.
     */
    private RecyclerView grid;

    @Before
    public void setUp() {
        Harness.server();
        // Granted before each test, so any runtime check for camera or storage passes without a
        // permission prompt interrupting the picker flow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private View slot(int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers rely on all six slots being bound.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Drags the photo in slot from onto slot to: a finger down on the slot's edge, moved over in steps, lifted. */
    private void drag(int from, int to) {
        View start = grid.findViewHolderForAdapterPosition(from).itemView;
        View end = grid.findViewHolderForAdapterPosition(to).itemView;
        // The finger goes down one pixel inside the source slot's top-left corner.
        float x = start.getLeft() + 1, y = start.getTop() + 1;
        // The total offset makes the final point end.getLeft() - 1, end.getTop() + 1. For example,
        // from a slot at left 200 to one at left 0, x runs from 201 down to -1.
        float dx = end.getLeft() - start.getLeft() - 2, dy = end.getTop() - start.getTop();
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move is split into ten equal steps, with 50 ms of main-looper idle after each, so
        // time-based drag handling and posted layout run between events.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // A second of idle after the lift lets the drop and any request it posts complete before
        // the caller checks state.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The images a tap on a filled slot hands to the viewer, i.e. what the grid shows. */
    private List<String> shown(MultiplePhotosRecyclerActivity photos) {
        slot(0, R.id.img_row).performClick();
        // The viewer intent is consumed here, so each call needs its own fresh tap.
        return Shadows.shadowOf(photos).getNextStartedActivity().getStringArrayListExtra("list");
    }

    private static String images() {
        return Harness.post("api/getimage", "token-carol", "userId", "3");
    }

    @Test
    public void photosReorderDeleteAndAddAreStoredAndShownOnTheProfile() throws Exception {
        Harness.logIn("3", "Carol Clark", "token-carol");
        Intent own = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class)
                .putExtra("userId", "3").putExtra("fullName", "Carol Clark");
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, own).setup().get();
        // The profile shows a dialog while it loads; the avatar is tapped only after that dialog
        // is dismissed.
        Harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        profile.findViewById(R.id.profile_rounded).performClick();
        Intent request = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(MultiplePhotosRecyclerActivity.class.getName(), request.getComponent().getClassName());
        MultiplePhotosRecyclerActivity photos = Robolectric.buildActivity(MultiplePhotosRecyclerActivity.class, request).setup().get();
        grid = photos.findViewById(R.id.rv_multi_pic);
        // A visible delete cross on slot 2 means three photos are loaded. The check that follows
        // confirms slot 3 is an empty add slot.
        Harness.waitFor(() -> slot(2, R.id.img_cross_second).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, slot(3, R.id.img_cross_second).getVisibility());

        // photo 3 dragged onto slot 1: 3, 1, 2 on screen and on the server
        drag(2, 0);
        // The city image followed by a comma means it is no longer last, which signals that the
        // reordered list has reached the server.
        Harness.waitFor(() -> images().contains("user3-city.png\",\""));
        // The full pattern pins the stored order to city, original, hills. Each entry may carry
        // any path prefix.
        assertTrue(images(), images().matches(".*\"veImg\":\\[\"[^\"]*/user3-city.png\",\"[^\"]*/user3.png\",\"[^\"]*/user3-hills.png\"].*"));
        assertTrue(shown(photos).get(0).endsWith("/user3-city.png"));

        // the second photo goes
        slot(1, R.id.img_cross_second).performClick();
        Harness.waitFor(() -> slot(2, R.id.img_cross_second).getVisibility() == View.GONE);
        assertTrue(images(), images().matches(".*\"veImg\":\\[\"[^\"]*/user3-city.png\",\"[^\"]*/user3-hills.png\"].*"));

        // an empty slot with the gallery cancelled stores nothing
        slot(4, R.id.img_row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Intent gallery = Shadows.shadowOf(photos).getNextStartedActivity();
        Shadows.shadowOf(photos).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        // A cancelled pick must not go on to start a crop.
        assertNull(Shadows.shadowOf(photos).getNextStartedActivity());

        // a picture from the gallery, through crop, is added
        slot(2, R.id.img_row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        gallery = Shadows.shadowOf(photos).getNextStartedActivity();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePicture(picked);
        Shadows.shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // A successful pick is followed by a crop request. The test writes a real JPEG to the
        // crop's EXTRA_OUTPUT path, so the upload that follows finds a decodable file.
        Intent crop = Shadows.shadowOf(photos).getNextStartedActivity();
        writePicture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        Shadows.shadowOf(photos).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Harness.waitFor(() -> slot(2, R.id.img_cross_second).getVisibility() == View.VISIBLE);
        // The added image is stored last, under a name of the form u3- followed by digits and
        // .jpg.
        assertTrue(images(), images().matches(".*\"veImg\":\\[\"[^\"]*/user3-city.png\",\"[^\"]*/user3-hills.png\",\"[^\"]*/u3-\\d+.jpg\"].*"));

        // back on the profile, which reloads: the avatar is photo 3, the pager holds the rest
        photos.finish();
        // Hands the grid's result code back to the profile under the original request intent,
        // which makes the profile reload its photos.
        Shadows.shadowOf(profile).receiveResult(request, Shadows.shadowOf(photos).getResultCode(), null);
        Harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = profile.findViewById(R.id.view_pager);
        // Tapping the first pager page starts the viewer with the pager's list. That list is
        // expected to have three entries, starting with city then hills.
        pager.getChildAt(0).performClick();
        List<String> list = Shadows.shadowOf(profile).getNextStartedActivity().getStringArrayListExtra("list");
        assertEquals(3, list.size());
        assertTrue(list.toString(), list.get(0).endsWith("/user3-city.png") && list.get(1).endsWith("/user3-hills.png"));
    }

    @Test
    public void aSlotStillLoadingOrJustMovedOpensItsOwnPhoto() {
        Harness.logIn("3", "Carol Clark", "token-carol");
        MultiplePhotosRecyclerActivity photos = Robolectric.buildActivity(MultiplePhotosRecyclerActivity.class).setup().get();
        grid = photos.findViewById(R.id.rv_multi_pic);
        Harness.waitFor(() -> slot(2, R.id.img_cross_second).getVisibility() == View.VISIBLE);
        assertTrue(shown(photos).get(0).endsWith("/user3.png"));

        // the move step of a drag: photo 3 onto slot 1, before the drop
        com.briretra.adapters.MultiPicAdapter adapter = (com.briretra.adapters.MultiPicAdapter) grid.getAdapter();
        // onItemMove performs only the move step of a drag, with no drop. The tap that follows
        // shows that a moved slot opens its own new photo.
        adapter.onItemMove(2, 0);
        slot(0, R.id.img_row).performClick();
        assertTrue(Shadows.shadowOf(photos).getNextStartedActivity().getStringExtra("image").endsWith("/user3-city.png"));

        // one photo left: every other slot is an add slot again
        adapter.updateList(new java.util.ArrayList<>(shown(photos).subList(0, 1)));
        Harness.settle(0);
        for (int i = 1; i < 6; i++) {
            assertEquals(View.GONE, slot(i, R.id.img_cross_second).getVisibility());
        }
    }

    private static void writePicture(File file) throws Exception {
        // A 64-by-64 solid-colour bitmap saved as JPEG at quality 90 gives a small decodable file
        // for the pick and crop steps.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF009688);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
