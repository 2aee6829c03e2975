package com.briretra.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding of activity_multiple_photos_recycler: the views with an id. The layout binds no
 * variables.
 */
public abstract class ActivityMultiplePhotosRecyclerBinding extends ViewDataBinding {
  public final RecyclerView rvMultiPic;

  protected ActivityMultiplePhotosRecyclerBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, RecyclerView rvMultiPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMultiPic = rvMultiPic;
  }
}
