/*
 * Finds the four row views under root and hands them, with a local field count of 0, to the base
 * constructor.
 */
package com.briretra.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.briretra.R;

/**
 * Looks up the views of row_multi_pic under root (the root is rl_main_second itself).
 */
public class RowMultiPicBindingImpl extends RowMultiPicBinding {

  public RowMultiPicBindingImpl(DataBindingComponent bindingComponent, View root) {
    // View.findViewById checks the view it is called on first, so the rl_main_second lookup
    // returns root. Any id missing from the tree leaves its field null, with no exception.
    super(bindingComponent, root, 0,
        (ImageView) root.findViewById(R.id.img_camera_gallery),
        (ImageView) root.findViewById(R.id.img_cross_second),
        (ImageView) root.findViewById(R.id.img_row),
        (FrameLayout) root.findViewById(R.id.rl_main_second));
  }
}
