/*
 * Pages through a list of image addresses, one zoomable PhotoView per page. instantiateItem
 * inflates a page, starts its image load, adds it to the container and returns the page view
 * itself as the key. isViewFromObject matches on that key, and destroyItem removes the same view.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.briretra.R;
import com.briretra.utils.Utils;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> mImagesList;
    private Activity mActivity;

    public ImageViewPagerAdapter(Context context, ArrayList<String> imagesList, Activity activity) {
        mContext = context;
        mImagesList = imagesList;
        mActivity = activity;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImagesList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged keeps pages that
        // already exist and only updates the count.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.image_view_main, container, false);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.iv_hotel);
        // The activity is passed to the loader, and the context supplies the placeholder drawable.
        Utils.loadImagesUsingGlide(mActivity,mImagesList.get(position),mPhotoView,mContext.getResources().getDrawable(R.drawable.ic_home_placeholder));
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // saveState returns null and restoreState does nothing, so the adapter keeps no state of
        // its own across a restore.
        return null;
    }

}
