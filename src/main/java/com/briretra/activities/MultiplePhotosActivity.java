/*
 * Lets a user manage up to six profile photos shown in a fixed grid of slots. On creation it
 * fetches the user's image URLs from the server (request 60) into imagesList, whose index 0 feeds
 * slot 1, and redraws the grid from that list. Tapping an empty slot opens a camera-or-gallery
 * dialog; the picked image is cropped to a square, compressed and uploaded (request 58), and the
 * URL the server returns is added to imagesList or replaces the tapped slot's entry. Tapping a
 * cross deletes that slot's URL on the server (request 59) and then removes it locally. Every
 * network reply arrives in onResponse, dispatched by request ID, so the selected-slot fields must
 * still hold the tapped slot number when the reply comes back.
 */
package com.briretra.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.soundcloud.android.crop.Crop;
import com.briretra.R;
import com.briretra.bean.ImageUpload.ImagesUploadMainBean;
import com.briretra.bean.UserImage.UserImagesMainBean;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkConstants;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.CompressImage;
import com.briretra.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the callback target for its own network requests and as the drag listener registered
 * on all six slot image views.
 */
public class MultiplePhotosActivity extends HelperActivity implements NetworkResponseListener, View.OnDragListener, View.OnLongClickListener {


    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_grid_one)
    RelativeLayout rlGridOne;

    @BindView(R.id.img_one)
    ImageView imgOne;


    @BindView(R.id.img_second)
    ImageView imgSecond;


    @BindView(R.id.img_third)
    ImageView imgThird;


    @BindView(R.id.img_fourth)
    ImageView imgFourth;


    @BindView(R.id.img_fifth)
    ImageView imgFifth;


    @BindView(R.id.img_six)
    ImageView imgSix;

    private String filePath;
    /**
     * Path of the compressed image produced after a crop; imageUpload sends it as the file part,
     * and when it is null the request goes out without a file.
     */
    private String photoUrl;

    String TAG = "okhttp";

    /**
     * checkPermissions skips its check once this reaches 3, and raises it by one on each call that
     * finds every permission already granted.
     */
    int marshmallow = 1;

    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;

    //0 is default, no user has clicked on any image from 1 to 6,default is zero
    private int selectedImageChange = 0;
    /**
     * Slot number (1 to 6) whose cross was tapped; deleteImage reads it for the status parameter
     * and onResponse reads it for request 59 to know which list entry to remove.
     */
    private int selectedImageDeleted = 0;

    @BindView(R.id.img_cross_one)
    ImageView imgCrossOne;

    @BindView(R.id.img_cross_second)
    ImageView imgCrossSecond;

    @BindView(R.id.img_third_cross)
    ImageView imgThirdCross;

    @BindView(R.id.img_fourth_cross)
    ImageView imgFourthCross;

    @BindView(R.id.img_fifth_cross)
    ImageView imgFifthCross;

    @BindView(R.id.img_six_cross)
    ImageView imgSixCross;

    /**
     * The literals 4 and 5 in onActivityResult's switches must stay equal to these two request
     * codes, or camera and gallery results will be ignored.
     */
    private int REQUEST_CAMERA = 4;
    private int SELECT_FILE = 5;
    /**
     * Mode flags passed from the picker dialog to cameraSelect, not request codes.
     */
    private int Camera = 1, Gallery = 2;
    private String IMAGE_DIRECTORY_NAME = "BrireTra";

    /**
     * Server image URLs in slot order, index 0 being slot 1; it stays null until the request-60
     * reply succeeds, and until then slot taps and deletions return without doing anything.
     */
    private ArrayList<String> imagesList;
    /**
     * File URI that the crop reads from (camera case) and writes to (both cases); it is saved in
     * onSaveInstanceState because the activity may be recreated while the camera or crop screen is
     * in front.
     */
    private Uri mImageCaptureUri;
    /**
     * Target file for the camera capture; getOutputMediaFile both assigns this field and returns
     * it.
     */
    private File mediaFile;

    ImageView mSourcedraggedImageVw;
    Drawable mDraggedBitmap = null;
    /**
     * Shared by all six drag listeners: cleared when a drag starts, set by whichever view receives
     * the drop, and read by every view when the drag ends.
     */
    private boolean hit;
    private int xDelta;
    private int yDelta;
    /**
     * ClipData of the most recent drag; its label and single item are both the dragged view's tag
     * text.
     */
    ClipData dragData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_photos);
        ButterKnife.bind(this);
        // Restores the capture URI and the target slot so a result that arrives after recreation
        // is still cropped and uploaded into the intended slot.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
            selectedImageChange = savedInstanceState.getInt("selectedImageChange");
        }

        // Permissions are requested up front; showCamera checks them again before opening the
        // picker.
        checkPermissions();

        // Starts the request-60 fetch; imagesList is filled only when that reply arrives.
        getImages();

        setToolbarTitle(getResources().getString(R.string.screen_photos));


        // The same listener (this activity) handles drag events for all six slots; each view
        // receives the events and decides by the action type.
        imgOne.setOnDragListener(this);

        imgSecond.setOnDragListener(this);

        imgThird.setOnDragListener(this);

        imgFourth.setOnDragListener(this);

        imgFifth.setOnDragListener(this);

        imgSix.setOnDragListener(this);


        // A long press starts a drag of the pressed view; returning true keeps the press from also
        // being delivered as a click, which would open the picker.
        imgOne.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setDragListenerOnView(imgOne, v);
                return true;
            }
        });


        imgSecond.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setDragListenerOnView(imgSecond, v);
                return true;
            }
        });

        imgThird.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setDragListenerOnView(imgThird, v);
                return true;
            }
        });

        imgFourth.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setDragListenerOnView(imgFourth, v);
                return true;
            }
        });

        imgFifth.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setDragListenerOnView(imgFifth, v);
                return true;
            }
        });

        imgSix.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setDragListenerOnView(imgSix, v);
                return true;
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera, gallery and crop screens may outlive this activity; their results need the
        // target file and the chosen slot.
        outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
        outState.putInt("selectedImageChange", selectedImageChange);
    }

    /**
     * Starts a platform drag with the view as its own local state, which onDrag reads back through
     * getLocalState to find the dragged view. The view's tag must be set, since its text becomes
     * both the clip label and the clip item.
     */
    private void setDragListenerOnView(ImageView imageView, View v) {

        // Creates a new ClipData.Item from the ImageView object's tag
        ClipData.Item item = new ClipData.Item(v.getTag().toString());

// Create a new ClipData using the tag as a label, the plain text MIME type, and the already-created item. This will create a new ClipDescription object within the ClipData, and set its MIME type entry to "text/plain"
        dragData = new ClipData(v.getTag().toString(),new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN},item);

// Instantiates the drag shadow builder.
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

// Starts the drag
        v.startDrag(dragData,myShadow, v, 0);


    }

    /**
     * Only forwards to the superclass, so granting a permission does not reopen the picker; the
     * user has to tap the slot again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Checks camera and external-storage permission one at a time; at the first one missing it
     * asks for both together under request code 100 and stops.
     */
    protected void checkPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }


        if (marshmallow != 3) {
            for (int i = 0; i < permissions.length; i++) {
                int currentPermissionCheck = ContextCompat.checkSelfPermission(this, permissions[i]);
                if (currentPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                    return;
                }
            }

            marshmallow = marshmallow + 1;
        }

    }

    /**
     * Each slot can be tapped on its image or on its enclosing container, and both map to the same
     * slot number; cross buttons map to deletions.
     */
    @OnClick({R.id.img_backarrow, R.id.img_one, R.id.img_second, R.id.img_third, R.id.img_fourth, R.id.img_fifth, R.id.img_six, R.id.rl_main_one, R.id.rl_main_second, R.id.rl_main_third, R.id.rl_main_fourth, R.id.rl_main_fifth, R.id.rl_main_six, R.id.img_cross_one, R.id.img_cross_second, R.id.img_third_cross, R.id.img_fourth_cross, R.id.img_fifth_cross, R.id.img_six_cross})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_backarrow:
                // Result code 5 is returned to the caller when leaving through the toolbar arrow.
                setResult(5);
                finish();
                break;
            case R.id.img_one:
                // The slot number must be stored before the popup check, because onResponse later
                // uses it to place the uploaded URL.
                selectedImageChange = 1;

                if (noPopUpCamera(selectedImageChange)) return;


                showCamera();
                break;
            case R.id.img_second:
                selectedImageChange = 2;

                if (noPopUpCamera(selectedImageChange)) return;


                showCamera();
                break;
            case R.id.img_third:

                selectedImageChange = 3;
                if (noPopUpCamera(selectedImageChange)) return;


                showCamera();
                break;
            case R.id.img_fourth:

                selectedImageChange = 4;
                if (noPopUpCamera(selectedImageChange)) return;

                showCamera();
                break;
            case R.id.img_fifth:

                selectedImageChange = 5;
                if (noPopUpCamera(selectedImageChange)) return;

                showCamera();
                break;
            case R.id.img_six:

                selectedImageChange = 6;
                if (noPopUpCamera(selectedImageChange)) return;

                showCamera();
                break;
            case R.id.rl_main_one:
                selectedImageChange = 1;

                if (noPopUpCamera(selectedImageChange)) return;


                showCamera();
                break;
            case R.id.rl_main_second:
                selectedImageChange = 2;

                if (noPopUpCamera(selectedImageChange)) return;


                showCamera();
                break;
            case R.id.rl_main_third:

                selectedImageChange = 3;
                if (noPopUpCamera(selectedImageChange)) return;


                showCamera();
                break;
            case R.id.rl_main_fourth:

                selectedImageChange = 4;
                if (noPopUpCamera(selectedImageChange)) return;

                showCamera();
                break;
            case R.id.rl_main_fifth:

                selectedImageChange = 5;
                if (noPopUpCamera(selectedImageChange)) return;

                showCamera();
                break;
            case R.id.rl_main_six:
                selectedImageChange = 6;
                if (noPopUpCamera(selectedImageChange)) return;
                showCamera();
                break;
            case R.id.img_cross_one:
                selectedImageDeleted = 1;
                deleteImage(selectedImageDeleted);
                break;


            case R.id.img_cross_second:
                selectedImageDeleted = 2;
                deleteImage(selectedImageDeleted);
                break;


            case R.id.img_third_cross:
                selectedImageDeleted = 3;
                deleteImage(selectedImageDeleted);
                break;


            case R.id.img_fourth_cross:
                selectedImageDeleted = 4;
                deleteImage(selectedImageDeleted);
                break;


            case R.id.img_fifth_cross:
                selectedImageDeleted = 5;
                deleteImage(selectedImageDeleted);
                break;


            case R.id.img_six_cross:
                selectedImageDeleted = 6;
                deleteImage(selectedImageDeleted);
                break;

        }
    }

    /**
     * Returns true (no picker) while the list is null or when the slot already holds an image. For
     * example, with three images, slot 2 gives 3 >= 2 and no picker opens, while slot 4 gives 3 >=
     * 4, which is false, so the picker opens.
     */
    private boolean noPopUpCamera(int position) {
        if (imagesList == null)
            return true;

        if(imagesList.size() >= position)
            return true;

        return false;
    }

    /**
     * On Android M and later, asks first for storage permission (request 2) and then for camera
     * permission (request 3), one per tap; only when neither is missing, or on older versions,
     * does it open the source dialog.
     */
    private void showCamera() {

        if ((ActivityCompat.checkSelfPermission(MultiplePhotosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            ActivityCompat.requestPermissions(MultiplePhotosActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if ((ActivityCompat.checkSelfPermission(MultiplePhotosActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            ActivityCompat.requestPermissions(MultiplePhotosActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {

            cameraDialog();
        }
    }

    /**
     * Both picker options create the app image folder first, start their intent, and then close
     * the dialog; the cross option just closes it.
     */
    private void cameraDialog() {
        View dialogView = LayoutInflater.from(MultiplePhotosActivity.this).inflate(R.layout.camera_click_layout, null);
        AlertDialog cameraDialog = new AlertDialog.Builder(MultiplePhotosActivity.this).create();
        cameraDialog.setView(dialogView);

        dialogView.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeDirectory();
                cameraSelect(Gallery);
                cameraDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeDirectory();
                cameraSelect(Camera);
                cameraDialog.dismiss();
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

    /**
     * mkdirs returns false when the folder already exists, so its result is ignored.
     */
    private void makeDirectory() {
        File DirectoryFile = new File(NetworkConstants.APP_IMAGE_FOLDER);
        DirectoryFile.mkdirs();
    }




    /**
     * For the camera, the capture app gets a FileProvider content URI to write into, while
     * mImageCaptureUri keeps the plain file URI of the same file so the crop can read and
     * overwrite it.
     */
    private void cameraSelect(int camera_mode) {

        if (camera_mode == Camera) {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mediaFile = getOutputMediaFile(1);
            // The authority string must match the provider declared for the app, or getUriForFile
            // throws.
            Uri imageUri = FileProvider.getUriForFile(MultiplePhotosActivity.this, "com.briretra" + ".fileprovider", mediaFile);

            mImageCaptureUri = Uri.fromFile(mediaFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            try {
                intent.putExtra("return-data", true);

                // startActivityForResult throws ActivityNotFoundException when no app handles the
                // intent; it is only logged, so nothing happens on screen.
                startActivityForResult(intent, REQUEST_CAMERA);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }

        if (camera_mode == Gallery) {
            // The gallery result comes back under SELECT_FILE with the chosen image's URI in the
            // returned intent's data.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            intent.setType("image/*");

            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        }


    }


    /**
     * Builds Pictures/BrireTra/IMG_<yyyyMMdd_HHmmss>.jpg, creating the folder if needed. Only type
     * 1 yields a file; any other type returns null. Two captures within the same second get the
     * same name.
     */
    @SuppressLint("SimpleDateFormat")
    private File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {

            if (!mediaStorageDir.mkdirs()) {

                Log.d(IMAGE_DIRECTORY_NAME, "Failed create " + IMAGE_DIRECTORY_NAME + " directory");

            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());

        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Builds a fresh path inside the app image folder named by the current time in milliseconds,
     * creating the folder first if it is missing.
     */
    public String getFilename() {

        File file = new File(NetworkConstants.APP_IMAGE_FOLDER);

        if (!file.exists()) {
            file.mkdirs();
        }

        return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
    }


    /**
     * Three results form one pipeline: the camera (4) and gallery (5) results each start a square
     * crop, and the crop result then compresses and uploads the image. Each step leaves its output
     * where the next step reads it, in mImageCaptureUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // The crop reads and writes the same captured file, so the cropped image
                    // replaces the original capture; 1080 by 1080 sets a square aspect.
                    Crop.of(mImageCaptureUri, mImageCaptureUri).withAspect(1080, 1080)
                            .start(this);

                    break;
                default:
                    break;
            }
        }
        // The camera case is handled above, outside this null check, because a camera given
        // EXTRA_OUTPUT may return no intent; the gallery case needs the intent for its image URI.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 5:
                        // A gallery image is cropped into a new file in the app folder, and
                        // mImageCaptureUri is repointed there so the crop-result branch below
                        // reads the cropped output.
                        File FileImage = new File(getFilename());
                        mImageCaptureUri = Uri.fromFile(FileImage);
                        Crop.of(data.getData(), mImageCaptureUri).withAspect(1080, 1080)
                                .start(this);
                        break;

                    default:
                        break;
                }
            }
        }

        // Runs only after a successful crop; the compressed copy's path goes into photoUrl before
        // imageUpload reads it.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {

            photoUrl = CompressImage.compressImage(mImageCaptureUri.getPath(), this);


            imageUpload();

        }

    }

    /**
     * Resets all six slots to the add icon at wrap-content size with crosses hidden, then loads
     * each URL into the slot with the same index. The list must hold at most six entries. Crosses
     * show only when there are two or more images, so a single photo cannot be deleted from the
     * grid.
     */
    private void setCameraImageUsingArrayIndices(List<String> ImageArray) {


        ImageView[] imageViewCommonsArray = {imgOne, imgSecond, imgThird, imgFourth, imgFifth, imgSix};
        ImageView[] imageViewCross = {imgCrossOne, imgCrossSecond, imgThirdCross, imgFourthCross, imgFifthCross, imgSixCross};

        //putting default to all the images
        for (int i = 0; i < imageViewCommonsArray.length; i++) {
            Glide.clear(imageViewCommonsArray[i]);
            imageViewCommonsArray[i].setBackgroundResource(R.drawable.ic_editprofile_add);
            imageViewCommonsArray[i].getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            imageViewCommonsArray[i].getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            imageViewCross[i].setVisibility(View.GONE);
        }


        for (int i = 0; i < ImageArray.size(); i++) {
            // With one image the first cross stays hidden, which matches deleteImage refusing to
            // remove the last photo.
            if (ImageArray.size() == 1) {
                imgCrossOne.setVisibility(View.GONE);
            } else {
                imageViewCross[i].setVisibility(View.VISIBLE);
            }
            Utils.loadImagesUsingGlideWithoutPlaceholder(MultiplePhotosActivity.this, ImageArray.get(i).toString().trim(), imageViewCommonsArray[i], getResources().getDrawable(R.drawable.signup_placeholder));
        }

    }

    /**
     * Returns true when exactly one URL remains, hiding the first cross as a side effect.
     */
    private boolean onlyImageLeft(ArrayList<String> imagesListUrl) {


        if (imagesListUrl.size() == 1) {
            imgCrossOne.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    /**
     * Sends the compressed file, the stored user ID and status "1" for slot 1 or "0" for any other
     * slot as a multipart request; the reply comes back to onResponse with ID 58.
     */
    private void imageUpload() {

        Utils.startLoader(this);
        RequestParams params = new RequestParams();
        // If the file cannot be found, the error is only logged and the request is still sent
        // without a file.
        if (photoUrl != null) {
            File file = new File(photoUrl);

            try {
                params.put("profilePic", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        params.put("userId", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));

        if (selectedImageChange == 1) {
            params.put("status", "1");
        } else {
            params.put("status", "0");
        }

        params.put("action", "userimage");

        NetworkConnection.getInstance(MultiplePhotosActivity.this).multipartServiceHitWithAccessToken(MultiplePhotosActivity.this, "https://manage.photoapp.example/api/uploadimg", params, MultiplePhotosActivity.this, 58);
    }


    /**
     * The loader is stopped for every reply, whether or not it can be parsed. Replies are routed
     * by request ID: 58 is an upload, 59 a deletion, 60 the initial fetch. Only CODE 200 changes
     * imagesList and redraws the grid.
     */
    @Override
    public void onResponse(String successResponse, int requestID) {

        Utils.stopLoader(this);

        Log.e("Multiple Photos", "" + successResponse);

        if (successResponse != null) {
            try {
                if (requestID == 58) {
                    ImagesUploadMainBean mainBean = new ObjectMapper().readValue(successResponse, ImagesUploadMainBean.class);
                    if (mainBean.getCODE() == 200) {
                        String imageUrl = mainBean.getVALUES().getProfilePic();

                        // A slot beyond the list appends, so the image lands in the next free
                        // position and not necessarily in the tapped slot. For example, with three
                        // images and slot 6 tapped, 3 < 6, so the URL is appended at index 3 and
                        // shows in slot 4.
                        if (imagesList.size() < selectedImageChange) {
                            imagesList.add(imageUrl);
                        } else {
                            // Otherwise the chain replaces index selectedImageChange - 1; for
                            // example, slot 2 replaces index 1.
                            if (selectedImageChange == 1) {
                                imagesList.set(0, imageUrl);
                            } else if (selectedImageChange == 2) {
                                imagesList.set(1, imageUrl);
                            } else if (selectedImageChange == 3) {
                                imagesList.set(2, imageUrl);
                            } else if (selectedImageChange == 4) {
                                imagesList.set(3, imageUrl);
                            } else if (selectedImageChange == 5) {
                                imagesList.set(4, imageUrl);
                            } else if (selectedImageChange == 6) {
                                imagesList.set(5, imageUrl);
                            }
                        }

                        setCameraImageUsingArrayIndices(imagesList);
                    }
                } else if (requestID == 59) {

                    UserImagesMainBean mainBean = new ObjectMapper().readValue(successResponse, UserImagesMainBean.class);
                    if (mainBean != null) {

                        if (mainBean.getCODE() == 200) {

                            // Removing an entry shifts every later entry down by one, so after
                            // slot 2 of four is deleted, the former slot 3 image is drawn in slot
                            // 2.
                            if (selectedImageDeleted == 1) {
                                imagesList.remove(0);
                            } else if (selectedImageDeleted == 2) {
                                imagesList.remove(1);
                            } else if (selectedImageDeleted == 3) {
                                imagesList.remove(2);
                            } else if (selectedImageDeleted == 4) {
                                imagesList.remove(3);
                            } else if (selectedImageDeleted == 5) {
                                imagesList.remove(4);
                            } else if (selectedImageDeleted == 6) {
                                imagesList.remove(5);
                            }

                            setCameraImageUsingArrayIndices(imagesList);
                        }
                    }

                } else if (requestID == 60) {

                    UserImagesMainBean mainBean = new ObjectMapper().readValue(successResponse, UserImagesMainBean.class);

                    if (mainBean != null) {
                        if (mainBean.getCODE() == 200) {
                            // Replaces the whole list with the server's list, which later taps and
                            // deletions then read.
                            imagesList = mainBean.getVALUES().getVeImg();

                            setCameraImageUsingArrayIndices(imagesList);
                        }
                    }
                }

            } catch (Exception e) {
                // Parse failures and list-index errors from the branches above all end here and
                // show a toast; imagesList keeps whatever state it had reached.
                e.printStackTrace();
                Utils.printToast("Exception Occured", this);
            }
        }

    }

    /**
     * Returns without doing anything while the list is null, refuses to delete the last remaining
     * photo, and skips empty slots. Otherwise it posts the slot's URL with status "1" for slot 1
     * or "0" otherwise; the local list changes only when the ID-59 reply succeeds.
     */
    private void deleteImage(int imageToDelete) {

        if (imagesList == null)
            return;

        if (onlyImageLeft(imagesList)) {
            Utils.printToast("One photo is mandatory", this);
            return;
        }

        String imageUrlDelete = imageUrlFind(imageToDelete);

        if (imageUrlDelete == null)
            return;

        Utils.startLoader(this);
        RequestParams params = new RequestParams();
        params.put("userId", "" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
        params.put("profilePic", "" + imageUrlDelete);

        if (selectedImageDeleted == 1) {
            params.put("status", "1");
        } else {
            params.put("status", "0");
        }

        params.put("action", "deleteimage");

        Log.e("Post Data Params", "" + params.toString());

        NetworkConnection.getInstance(MultiplePhotosActivity.this).serviceHitHeaderAccessToken(MultiplePhotosActivity.this, "https://manage.photoapp.example/api/uploadimg", params, MultiplePhotosActivity.this, 59);
    }

    /**
     * Converts a 1-based slot number to its URL, or returns null for an empty slot. For example,
     * with two images, slot 3 gives 2 >= 3, which is false, so it returns null.
     */
    private String imageUrlFind(int i) {
        if (imagesList.size() >= i) {
            return imagesList.get(i - 1);
        } else {
            return null;
        }
    }

    /**
     * Without a connection only a toast is shown and imagesList stays null, which keeps all slot
     * taps and deletions disabled.
     */
    private void getImages() {

        if (NetworkConnectionCheck.isConnectingToInternet(MultiplePhotosActivity.this)) {
            Utils.startLoader(MultiplePhotosActivity.this);
            String requestUrl = "userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            NetworkConnection.getInstance(MultiplePhotosActivity.this).hitGETServiceWithAccessToken(MultiplePhotosActivity.this, "https://manage.photoapp.example/api/getimage?" + requestUrl, MultiplePhotosActivity.this, 60);
        } else {
            Toast.makeText(MultiplePhotosActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Calling finish after super.onBackPressed has no extra effect when super has already
        // finished the activity.
        finish();
    }

    /**
     * Stops the loader only; imagesList and the grid stay unchanged, and the selected-slot fields
     * keep their last values.
     */
    @Override
    public void onError(String errorResponse, int requestID) {
        Utils.stopLoader(this);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Handles each of the expected events
        ImageView targetView = (ImageView) v;
        // The local state is the view passed to startDrag in setDragListenerOnView, that is, the
        // slot being dragged.
        final  ImageView draggedView = (ImageView) event.getLocalState();
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:

                // Every registered view receives the start event, so each one resets the shared
                // flag here.
                hit = false;
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                Log.d(TAG, "Entered");

                break;
            case DragEvent.ACTION_DRAG_EXITED:
                // The background is the add icon set in setCameraImageUsingArrayIndices, so it is
                // not null for these slots.
                v.getBackground().clearColorFilter();
                v.invalidate();

                break;

            case DragEvent.ACTION_DROP:
                Log.d(TAG, "onDrag: ACTION_DROP");

                // Visibility changes are posted so they run after the current event dispatch
                // returns, not during it. Dropping only changes view visibility; imagesList and
                // the server are never touched.
                hit = true;
                draggedView.post(new Runnable() {
                    @Override
                    public void run() {
                        draggedView.setVisibility(View.GONE);
                    }
                });

                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // Each registered view makes itself visible when the drag ends; the dragged view
                // is shown again only when no view received a drop.
                v.setVisibility(View.VISIBLE);
                if (!hit) {
                    draggedView.post(new Runnable() {
                        @Override
                        public void run() {
                            draggedView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            default:
                // Returning false for an unlisted action reports that this view did not handle
                // that event.
                return false;

        }
        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false reports the long click as unhandled; each slot's own anonymous listener
        // handles the long press instead.
        return false;
    }


    /**
     * Gives a light-grey shadow half the view's size with the touch point at its centre; for
     * example, a 200 by 160 view gives a 100 by 80 shadow touched at 50, 40. The drawable field is
     * static, so each new instance replaces the drawable used by every instance.
     */
    private static class MyDragShadowBuilder extends View.DragShadowBuilder {

        // The drag shadow image, defined as a drawable thing
        private static Drawable shadow;

        // Defines the constructor for myDragShadowBuilder
        public MyDragShadowBuilder(View v) {

            // Stores the View parameter passed to myDragShadowBuilder.
            super(v);

            // Creates a draggable image that will fill the Canvas provided by the system.
            shadow = new ColorDrawable(Color.LTGRAY);
        }

        // Defines a callback that sends the drag shadow dimensions and touch point back to the
        // system.
        @Override
        public void onProvideShadowMetrics(Point size, Point touch) {
            // Defines local variables
            int width, height;

            // Sets the width of the shadow to half the width of the original View
            width = getView().getWidth() / 2;

            // Sets the height of the shadow to half the height of the original View
            height = getView().getHeight() / 2;

            // The drag shadow is a ColorDrawable. This sets its dimensions to be the same as the
            // Canvas that the system will provide. As a result, the drag shadow will fill the
            // Canvas.
            shadow.setBounds(0, 0, width, height);

            // Sets the size parameter's width and height values. These get back to the system
            // through the size parameter.
            size.set(width, height);

            // Sets the touch point's position to be in the middle of the drag shadow
            touch.set(width / 2, height / 2);
        }

        // Defines a callback that draws the drag shadow in a Canvas that the system constructs
        // from the dimensions passed in onProvideShadowMetrics().
        @Override
        public void onDrawShadow(Canvas canvas) {

            // Draws the ColorDrawable in the Canvas passed in from the system.
            shadow.draw(canvas);
        }
    }
}
