/*
 * Implements ButterKnife's Unbinder for RateAppFragment. The constructor finds both text views in
 * the inflated layout, stores them in the fragment's fields and routes their clicks to onClick.
 * unbind undoes all of it.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class RateAppFragment_ViewBinding implements Unbinder {
  private RateAppFragment target;

  /**
   * Kept so that unbind can remove the listener again.
   */
  private View view2131296823;

  private View view2131296866;

  @UiThread
  public RateAppFragment_ViewBinding(final RateAppFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_later, "field 'mTVLater' and method 'onClick'");
    target.mTVLater = Utils.castView(view, R.id.tv_later, "field 'mTVLater'", TextView.class);
    view2131296823 = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_now, "field 'mTvRateNow' and method 'onClick'");
    target.mTvRateNow = Utils.castView(view, R.id.tv_rate_now, "field 'mTvRateNow'", TextView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateAppFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVLater = null;
    target.mTvRateNow = null;

    // Removing the listeners drops the view references to the fragment, which each anonymous
    // listener holds through target.
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
  }
}
