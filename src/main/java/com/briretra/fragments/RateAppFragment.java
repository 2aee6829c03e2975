/*
 * Asks the user to rate the app. Rate now opens the app's own store page through a market URI, and
 * later pops the fragment stack through the host HomeActivity. onCreateView also sets the host
 * toolbar title and its back button.
 */
package com.briretra.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briretra.R;
import com.briretra.activities.HomeActivity;

public class RateAppFragment extends Fragment {

    @BindView(R.id.tv_rate_now)
    TextView mTvRateNow;
    @BindView(R.id.tv_later)
    TextView mTVLater;
    private Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rate_app, container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        ((HomeActivity) mActivity).setToolbarTitle("" + mActivity.getResources().getString(R.string.he_rating));
        ((HomeActivity) mActivity).backButtonActiveSearch();
        return view;
    }


    /**
     * The URI is built from this app's package name. If no installed app can handle it, a long
     * toast is shown instead of the activity error being thrown.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * One handler serves both buttons, told apart by view id; the binding class routes both clicks
     * here.
     */
    @OnClick({R.id.tv_later, R.id.tv_rate_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_later:
                ((HomeActivity)mActivity).popFragmentsFromStack();
                break;
            case R.id.tv_rate_now:
                launchMarket();
                break;


        }
    }
}
