/*
 * Fragment that only inflates fragment_under_development without attaching it to the container,
 * and holds no state or logic of its own.
 */
package com.briretra.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briretra.R;

public class UnderDevelopment extends Fragment {

    public UnderDevelopment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_under_development, container, false);
    }
}
