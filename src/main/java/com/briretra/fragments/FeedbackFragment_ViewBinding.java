/*
 * Connects FeedbackFragment to its layout. The constructor finds the three views in the inflated
 * layout, stores them in the fragment's fields and sends taps on the send button and on the root
 * layout to the fragment's onClick. unbind undoes each of these steps, and it may be called only
 * once after the constructor; a second call throws IllegalStateException.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View tvSendFeedbackView;
  private View rlMainView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_send_feedback, "field 'mTvSendFeedback' and method 'onClick'");
    target.mTvSendFeedback = Utils.castView(view, R.id.tv_send_feedback, "field 'mTvSendFeedback'", TextView.class);
    tvSendFeedbackView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // onClick twice in a row.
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
    target.mEdtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEdtMessage'", EditText.class);
  }

  /**
   * target is cleared first, so a repeated call hits the null check and throws. The fragment's
   * fields and both listeners are then released, so neither object keeps the views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSendFeedback = null;
    target.rlMain = null;
    target.mEdtMessage = null;

    tvSendFeedbackView.setOnClickListener(null);
    tvSendFeedbackView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
