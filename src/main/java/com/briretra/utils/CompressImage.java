/*
 * Reads only the photo's bounds first and picks a power-of-two sample size from them. It then
 * decodes the reduced bitmap and writes it as a JPEG at quality 80 to a new file in
 * APP_IMAGE_FOLDER, named by the current time in milliseconds. If the input cannot be read or the
 * write fails, it returns the original path, so callers can always use the result.
 */
package com.briretra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.briretra.network.NetworkConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a photo down and saves it as a JPEG in the app's image folder.
 */
public class CompressImage {

    private static final float MAX_HEIGHT = 1080.0f;

    private static final float MAX_WIDTH = 1080.0f;

    /**
     * Returns the path of the compressed JPEG, or the given path when the photo cannot be read.
     */
    public static String compressImage(String filePath, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        // For a missing or non-image file the bounds-only decode leaves these at zero or below.
        if (actualHeight <= 0 || actualWidth <= 0) {
            return filePath;
        }

        options.inSampleSize = calculateInSampleSize(actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }

        File folder = new File(NetworkConstants.APP_IMAGE_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String compressedPath = folder.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(compressedPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Log.e("CompressImage", e.toString());
            return filePath;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("CompressImage", e.toString());
                }
            }
            // Recycled in finally so the bitmap's memory is freed on both the success path and the
            // error path, after the JPEG has been written or has failed.
            bitmap.recycle();
        }
        return compressedPath;
    }

    /**
     * Doubles the factor while one more halving would still leave a side at or above 1080.
     * Example, 4000x3000: at 1, 3000/2=1500 is at least 1080, so the factor becomes 2. At 2,
     * 4000/4=1000 and 3000/4=750 are both below 1080, so the result is 2 and the decode is about
     * 2000x1500. A 1000x800 photo keeps 1.
     */
    private static int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;
        while (height / (inSampleSize * 2) >= MAX_HEIGHT || width / (inSampleSize * 2) >= MAX_WIDTH) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
