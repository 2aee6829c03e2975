/*
 * Looks up eight views under the given root, assigns them to a GuestFragment's fields and forwards
 * clicks on four of them to the fragment's single onClick. Those four are tv_plan_visit, rl_main,
 * tv_filter and img_delete_text. Each of these views is remembered in a private field, because
 * unbind needs it to clear the listener. Call the constructor on the UI thread with the inflated
 * root, and call unbind exactly once when the views go away.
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

public class GuestFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private GuestFragment target;

  private View view2131296858;

  private View view2131296665;

  private View view2131296811;

  private View view2131296468;

  @UiThread
  public GuestFragment_ViewBinding(final GuestFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, with the quoted field text in the message, when the id is not in the
    // layout or has a different view type.
    target.lvGuest = Utils.findRequiredViewAsType(source, R.id.lv_guest, "field 'lvGuest'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_plan_visit, "field 'tvPlanVisit' and method 'onClick'");
    target.tvPlanVisit = Utils.castView(view, R.id.tv_plan_visit, "field 'tvPlanVisit'", TextView.class);
    view2131296858 = view;
    // Debouncing ignores a second tap that arrives before the first is handled. The fragment
    // receives the view itself, shared by all four listeners, to decide what the tap means.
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
    // The cast is to RelativeLayout, so tv_filter in the layout has to be a RelativeLayout for
    // binding to succeed.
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
    GuestFragment target = this.target;
    // Throws on a second call. target is nulled immediately after this check.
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

    // Listeners are detached because each one captures target. Leaving them would keep the
    // fragment referenced from its views.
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
