/*
 * Builds the binding for a root view by finding rv_multi_pic under it and passing that
 * RecyclerView, with a local field count of 0, to the base constructor.
 */
package com.briretra.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briretra.R;

/**
 * Looks up the views of activity_multiple_photos_recycler under root.
 */
public class ActivityMultiplePhotosRecyclerBindingImpl extends ActivityMultiplePhotosRecyclerBinding {

  public ActivityMultiplePhotosRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // findViewById returns null when no view has this id, so rvMultiPic is then null instead of
    // failing here. A view of another class with this id throws ClassCastException on the cast.
    super(bindingComponent, root, 0,
        (RecyclerView) root.findViewById(R.id.rv_multi_pic));
  }
}
