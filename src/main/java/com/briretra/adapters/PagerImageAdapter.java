/*
 * Pages through a list of image URLs, building one centre-cropped ImageView per page.
 * instantiateItem loads the image, adds the view to the container and returns that same view as
 * the page key. destroyItem removes it by that key, and isViewFromObject matches views by
 * identity. A tap is forwarded to a HomeVenueDetailsFragment when one was given, or otherwise to a
 * FriendProfileActivity host.
 */
package com.briretra.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briretra.R;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.utils.Utils;

import java.util.ArrayList;

public class PagerImageAdapter extends PagerAdapter{
    private Activity activity;
    private ArrayList<String> imagesList;
    /**
     * Set only by the three-argument constructor. With the two-argument one it stays null, so only
     * the activity check in the click handler can match.
     */
    private Fragment mFragment;

    public PagerImageAdapter(Activity activity, ArrayList<String> imagesList){
        this.activity = activity;
        this.imagesList = imagesList;
    }

    public PagerImageAdapter(Activity activity, ArrayList<String> imagesList, Fragment fragment){
        this.mFragment = fragment;
        this.activity = activity;
        this.imagesList = imagesList;
    }
    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String venueImageStr = imagesList.get(position);
        Utils.loadImagesUsingGlide(activity, venueImageStr, imageView, activity.getResources().getDrawable(R.drawable.ic_home_placeholder));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is checked before the activity. A tap where neither matches does
                // nothing.
                if (mFragment instanceof HomeVenueDetailsFragment){
                    ((HomeVenueDetailsFragment)mFragment).openNextViewPager(imageView, position, false);
                }else if (activity instanceof FriendProfileActivity){
                    ((FriendProfileActivity) activity).openNextViewPager(position, false);
                }
            }
        });
        // Added at index 0; the pager still finds each page by its key, not by child order.
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is cast back to ImageView because instantiateItem only ever returns one.
        container.removeView((ImageView) object);
    }
}
