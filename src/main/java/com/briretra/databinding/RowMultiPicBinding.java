/*
 * Holds four views of a row layout in public final fields, which are set once by the constructor
 * and never reassigned. RowMultiPicBindingImpl is the subclass that finds the views and passes
 * them in.
 */
package com.briretra.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding of row_multi_pic: the views with an id. The layout binds no variables.
 */
public abstract class RowMultiPicBinding extends ViewDataBinding {
  public final ImageView imgCameraGallery;

  public final ImageView imgCrossSecond;

  public final ImageView imgRow;

  public final FrameLayout rlMainSecond;

  /**
   * Arguments are assigned purely by position. Swapping two of the ImageView arguments still
   * compiles but fills each field with the wrong view.
   */
  protected RowMultiPicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCameraGallery, ImageView imgCrossSecond,
      ImageView imgRow, FrameLayout rlMainSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCameraGallery = imgCameraGallery;
    this.imgCrossSecond = imgCrossSecond;
    this.imgRow = imgRow;
    this.rlMainSecond = rlMainSecond;
  }
}
