/*
 * Shows the user's photos in a three-column grid backed by one list, images, which the adapter
 * shares and every server answer refills in place. Loading and saving both go through
 * MultiPhotoViewModel and report to the same observer, so after a drag, a delete or an upload the
 * list is refilled from what the server returned. Dragging runs through an ItemTouchHelper that
 * the adapter starts via onStartDrag. Move reports from the adapter only raise a flag, and the
 * drop then saves once. A new photo comes from the camera or the gallery, is cropped square,
 * compressed and uploaded as multipart, and the list is then loaded again.
 */
package com.briretra.activities.multiPhotos;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.briretra.R;
import com.briretra.adapters.MultiPicAdapter;
import com.briretra.bean.MultiPicResponse;
import com.briretra.databinding.ActivityMultiplePhotosRecyclerBinding;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConstants;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.CompressImage;
import com.briretra.utils.UpdateProfileImageRequest;
import com.briretra.utils.Utils;
import com.loopj.android.http.RequestParams;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The own photos as six slots: filled slots are dragged into a new order or deleted, an empty slot
 * takes a new picture. Every change is stored on the server; the result tells the profile to
 * reload.
 */
public class MultiplePhotosRecyclerActivity extends AppCompatActivity implements OnStartDragListener, MultiPicAdapter.ImageItemClick, NetworkResponseListener {

    /**
     * Request codes that tell the camera and gallery results apart in onActivityResult; the crop
     * step comes back under the crop library's own code.
     */
    private static final int REQUEST_CAMERA = 4;
    private static final int SELECT_FILE = 5;

    private MultiPhotoViewModel viewModel;
    private MultiPicAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The one list shared with the adapter by reference. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the current photos.
     */
    private ArrayList<String> images = new ArrayList<>();
    private String userId;
    /**
     * File URI of the photo in progress: the camera's output file, then the crop destination.
     * After cropping its path is what gets compressed. It lives only in this field across the
     * launched activities.
     */
    private Uri mImageCaptureUri;
    /**
     * Raised by the adapter's move callback, then read and cleared when the drag ends.
     */
    private boolean orderChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMultiplePhotosRecyclerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_multiple_photos_recycler);
        userId = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
        viewModel = ViewModelProviders.of(this).get(MultiPhotoViewModel.class);

        adapter = new MultiPicAdapter(this, this);
        adapter.setViewCallback(this);
        adapter.setData(this, images);
        // Three columns, so slots fill left to right in rows of three.
        binding.rvMultiPic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvMultiPic.setAdapter(adapter);

        // Dragging works in all four directions. Swipe flags are 0, so swiping never starts and
        // onSwiped has nothing to do.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The adapter's return value tells ItemTouchHelper whether the move was accepted.
                return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Only an active state highlights the row. The idle state at drop arrives with a
                // null holder and is handled by clearView instead.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
                    ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof ItemTouchHelperViewHolder) {
                    ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
                }
                // The order is stored once, when the dragged photo is dropped.
                if (orderChanged) {
                    // Cleared before saving, so a later drop with no move in between sends
                    // nothing.
                    orderChanged = false;
                    saveImages();
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.rvMultiPic);

        // Set before anything else happens, so leaving the screen returns RESULT_OK whether or not
        // anything changed.
        setResult(RESULT_OK);
        // First load; its answer fills the grid through imagesObserver.
        loadImages();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the touched row to ItemTouchHelper, which then calls onMove for each slot the row
        // crosses.
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Receives the list that a load or a save answers with.
     */
    private final Observer<MultiPicResponse> imagesObserver = new Observer<MultiPicResponse>() {
        @Override
        public void onChanged(@Nullable MultiPicResponse response) {
            showImages(response);
        }
    };

    private void loadImages() {
        // Observed with this activity as lifecycle owner, so delivery stops once the activity is
        // destroyed.
        viewModel.getMultiPic(userId).observe(this, imagesObserver);
    }

    private void saveImages() {
        // Sends the whole list in its current order together with the user id. The reply goes to
        // the same observer as a load, so the grid shows the server's version.
        viewModel.updateImages(new UpdateProfileImageRequest(userId, images)).observe(this, imagesObserver);
    }

    /**
     * Shows the server's list. The adapter keeps this same list object.
     */
    private void showImages(MultiPicResponse response) {
        // Accepts only a non-null answer with CODE 200 and a non-null photo list. An empty list is
        // accepted and clears the grid. Anything else keeps the old list and shows a toast.
        if (response != null && response.getCODE() == 200 && response.getVALUES().getVeImg() != null) {
            images.clear();
            images.addAll(response.getVALUES().getVeImg());
        } else {
            Utils.printToast(getString(R.string.something_went_wrong), this);
        }
        // The grid is redrawn in both cases.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateImagesArrayList(List mList) {
        // The list passed in is not read. Only the flag is set, and clearView saves the shared
        // list once the drag ends.
        orderChanged = true;
    }

    @Override
    public void deleteImage(int pos) {
        // pos must be a valid index, or remove throws. The remaining list is saved whole, and the
        // grid refreshes when the save answers.
        images.remove(pos);
        saveImages();
    }

    @Override
    public void onImageItemClick(int pos) {
        // If either permission is missing, both are requested and the method returns without a
        // dialog, so the picker opens only on a later tap.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.camera_click_layout, null);
        final AlertDialog cameraDialog = new AlertDialog.Builder(this).create();
        cameraDialog.setView(dialogView);
        dialogView.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraDialog.dismiss();
                // The picked image's URI comes back as data.getData() under SELECT_FILE.
                startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), "Select File"), SELECT_FILE);
            }
        });
        dialogView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraDialog.dismiss();
                // A fresh timestamp-named file in the app image folder.
                File file = newImageFile();
                mImageCaptureUri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MultiplePhotosRecyclerActivity.this, "com.briretra.fileprovider", file));
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
        dialogView.findViewById(R.id.img_cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraDialog.dismiss();
            }
        });
        cameraDialog.show();
    }

    private File newImageFile() {
        File folder = new File(NetworkConstants.APP_IMAGE_FOLDER);
        // The mkdirs result is ignored; it is false whether the folder already exists or could not
        // be made.
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, picker or crop ends here, so nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The crop reads and overwrites the same file. withAspect(1080, 1080) is a 1:1 ratio,
            // so the result is square.
            Crop.of(mImageCaptureUri, mImageCaptureUri).withAspect(1080, 1080).start(this);
        } else if (requestCode == SELECT_FILE && data != null) {
            // A gallery image is not written over. The crop goes to a new file, which becomes the
            // photo in progress.
            mImageCaptureUri = Uri.fromFile(newImageFile());
            Crop.of(data.getData(), mImageCaptureUri).withAspect(1080, 1080).start(this);
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Compresses the cropped file and uploads the path that compressImage returns.
            imageUpload(CompressImage.compressImage(mImageCaptureUri.getPath(), this));
        }
    }

    private void imageUpload(String photoUrl) {
        // The loader started here is stopped by onResponse or onError.
        Utils.startLoader(this);
        RequestParams params = new RequestParams();
        try {
            // If the file can't be opened, the exception is only printed and the request still
            // goes out without profilePic.
            params.put("profilePic", new File(photoUrl));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("userId", userId);
        params.put("status", "0");
        params.put("action", "userimage");
        NetworkConnection.getInstance(this).multipartServiceHitWithAccessToken(this, "https://manage.photoapp.example/api/uploadimg", params, this, 58);
    }

    @Override
    public void onResponse(String successResponse, int requestID) {
        Utils.stopLoader(this);
        // Any success reloads the whole list from the server; the response body is not read.
        loadImages();
    }

    @Override
    public void onError(String errorResponse, int requestID) {
        Utils.stopLoader(this);
        Utils.printToast(getString(R.string.something_went_wrong), this);
    }
}
