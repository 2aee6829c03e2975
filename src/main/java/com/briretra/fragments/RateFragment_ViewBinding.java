/*
 * Connects a RateFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's fields. Clicks on the post card and on the root layout go to
 * RateFragment.onClick through debouncing listeners. unbind undoes this by clearing the fields and
 * listeners, and it can run only once: a second call throws IllegalStateException.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class RateFragment_ViewBinding implements Unbinder {
  private RateFragment target;

  /**
   * These views are kept so unbind can remove their click listeners after the fragment's fields
   * are set to null.
   */
  private View cvPostView;
  private View rlMainView;

  @UiThread
  public RateFragment_ViewBinding(final RateFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout or has another view type, the lookup fails with an error
    // that names the field.
    target.tvVenueName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'tvVenueName'", TextView.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.cv_post, "field 'cvPost' and method 'onClick'");
    target.cvPost = Utils.castView(view, R.id.cv_post, "field 'cvPost'", CardView.class);
    cvPostView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // on post sends one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateFragment target = this.target;
    // The target field also records whether the fragment is still bound: null means unbind has
    // already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenueName = null;
    target.etReview = null;
    target.tvPost = null;
    target.ratingBar = null;
    target.cvPost = null;
    target.rlMain = null;

    cvPostView.setOnClickListener(null);
    cvPostView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
