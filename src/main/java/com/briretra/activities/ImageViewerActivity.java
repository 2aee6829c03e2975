package com.briretra.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.briretra.R;
import com.briretra.adapters.ImageViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen, zoomable image pager. Extras: "list" (ArrayList of image URLs), "pos" (the page to
 * open), "isProfile" and "image" (one image). With isProfile, or with no list, only "image" is
 * shown.
 */
public class ImageViewerActivity extends BaseActivity {

    private ViewPager viewPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        int pos = getIntent().getIntExtra("pos", 0);
        boolean isProfile = getIntent().getBooleanExtra("isProfile", false);
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("list");
        String image = getIntent().getStringExtra("image");

        if ((isProfile || list == null) && image != null) {
            list = new ArrayList<>();
            list.add(image);
            pos = 0;
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        viewPager.setAdapter(new ImageViewPagerAdapter(ImageViewerActivity.this, list, ImageViewerActivity.this));
        // ViewPager clamps a position outside the list to the nearest page.
        viewPager.setCurrentItem(pos);
    }
}
