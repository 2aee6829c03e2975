/*
 * Binds eight views of a fragment's layout into the fragment's fields and routes taps on four of
 * them to one onClick method on the fragment. Those four are the plan-visit text, the main layout,
 * the filter view and the delete-text image. Each clickable view is also kept in a field of its
 * own so unbind can later detach its listener. The constructor runs on the UI thread against an
 * inflated root. unbind clears every field and listener and may be called only once.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class GuestFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private GuestFragment2 target;

  private View view2131296858;

  private View view2131296665;

  private View view2131296811;

  private View view2131296468;

  @UiThread
  public GuestFragment2_ViewBinding(final GuestFragment2 target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming lvGuest if lv_guest is missing or is not a ListView.
    target.lvGuest = Utils.findRequiredViewAsType(source, R.id.lv_guest, "field 'lvGuest'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_plan_visit, "field 'tvPlanVisit' and method 'onClick'");
    target.tvPlanVisit = Utils.castView(view, R.id.tv_plan_visit, "field 'tvPlanVisit'", TextView.class);
    view2131296858 = view;
    // All four listeners pass the clicked view to the same target.onClick, so the fragment must
    // tell the views apart by that argument, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearchList = Utils.findRequiredViewAsType(source, R.id.edt_search_list, "field 'edtSearchList'", EditText.class);
    target.tvNoItemFound = Utils.findRequiredViewAsType(source, R.id.tv_no_item_found, "field 'tvNoItemFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    // tvFilter is bound as a RelativeLayout, so the tv_filter element in the layout must be one or
    // this cast throws.
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", RelativeLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'imgDeleteText' and method 'onClick'");
    target.imgDeleteText = Utils.castView(view, R.id.img_delete_text, "field 'imgDeleteText'", ImageView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'llSearchFriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestFragment2 target = this.target;
    // Guards against a double unbind. The first call nulls target on the next line, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGuest = null;
    target.tvPlanVisit = null;
    target.edtSearchList = null;
    target.tvNoItemFound = null;
    target.rlMain = null;
    target.tvFilter = null;
    target.imgDeleteText = null;
    target.llSearchFriend = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep the fragment reachable.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
