/*
 * Connects ChangePasswordFragment's annotated fields and click handler to views in an inflated
 * layout, and later undoes that wiring. The constructor looks each view up by id and stores it in
 * the fragment's fields. For the three eye icons and the submit button it also keeps its own
 * reference and sets a listener that forwards clicks to target.onClick. unbind clears the
 * fragment's fields, then removes the listeners through those kept references. Only the first
 * unbind succeeds, since a second call finds target null and throws.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is what makes a second unbind fail.
   */
  private ChangePasswordFragment target;

  /**
   * These four fields hold the click-wired views so unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View view2131296464;

  private View view2131296479;

  private View view2131296481;

  private View view2131296891;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.mEdtOldPswd = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'mEdtOldPswd'", EditText.class);
    target.mEdtNewPswd = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'mEdtNewPswd'", EditText.class);
    target.mEdtConfirmPswd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'mEdtConfirmPswd'", EditText.class);
    // An icon serves as both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.img_old_password, "field 'mIvOldPswd' and method 'onClick'");
    target.mIvOldPswd = Utils.castView(view, R.id.img_old_password, "field 'mIvOldPswd'", ImageView.class);
    view2131296481 = view;
    // doClick hands the clicked view to onClick, whose switch on its id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_password, "field 'mIvNewPswd' and method 'onClick'");
    target.mIvNewPswd = Utils.castView(view, R.id.img_new_password, "field 'mIvNewPswd'", ImageView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_confirm_password, "field 'mIvConfirmPswd' and method 'onClick'");
    target.mIvConfirmPswd = Utils.castView(view, R.id.img_confirm_password, "field 'mIvConfirmPswd'", ImageView.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Submit has no field in the fragment, so it is reachable only through the kept reference.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131296891 = view;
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
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds the views.
    target.mEdtOldPswd = null;
    target.mEdtNewPswd = null;
    target.mEdtConfirmPswd = null;
    target.mIvOldPswd = null;
    target.mIvNewPswd = null;
    target.mIvConfirmPswd = null;

    // Listeners are removed through the kept references, because the fragment fields were just
    // cleared and the submit view never had one.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
