/*
 * Connects the activity's annotated view fields and its click handler to the views of a layout,
 * and detaches them again. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the activity. Eight of those views also get a debouncing click
 * listener that forwards to target.onClick, and they are kept in the click fields. unbind may run
 * only once: it clears the activity's fields, removes the listeners, then lets the parent binding
 * release its own views.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class AddFriendToPlannedVisitActivity_ViewBinding extends HelperActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddFriendToPlannedVisitActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove each listener.
   */
  private View clickCbSelectAll;

  private View clickRlSelectAll;

  private View clickTvNoFriendFound;

  private View clickImgBackarrow;

  private View clickImgNotify;

  private View clickImgSearch;

  private View clickTvPlanVisit;

  private View clickImgDeleteText;

  /**
   * Binds against the activity's whole window, so every id is searched for in its decor view.
   */
  @UiThread
  public AddFriendToPlannedVisitActivity_ViewBinding(AddFriendToPlannedVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendToPlannedVisitActivity_ViewBinding(final AddFriendToPlannedVisitActivity target,
      View source) {
    // The parent binding runs first with the same source, binding its own views before these
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing from
    // the layout, and castView throws when the view has another type.
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    clickCbSelectAll = view;
    // The debouncing listener ignores a click that follows another before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_all, "field 'rlSelectAll' and method 'onClick'");
    target.rlSelectAll = Utils.castView(view, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
    clickRlSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvAddFriend = Utils.findRequiredViewAsType(source, R.id.lv_add_friend, "field 'lvAddFriend'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_friend_found, "field 'tvNoFriendFound' and method 'onClick'");
    target.tvNoFriendFound = Utils.castView(view, R.id.tv_no_friend_found, "field 'tvNoFriendFound'", TextView.class);
    clickTvNoFriendFound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    clickImgBackarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notify, "field 'imgNotify' and method 'onClick'");
    target.imgNotify = Utils.castView(view, R.id.img_notify, "field 'imgNotify'", ImageView.class);
    clickImgNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    clickImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan_visit, "field 'tvPlanVisit' and method 'onClick'");
    target.tvPlanVisit = Utils.castView(view, R.id.tv_plan_visit, "field 'tvPlanVisit'", TextView.class);
    clickTvPlanVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearchFriend = Utils.findRequiredViewAsType(source, R.id.edt_search_friend, "field 'edtSearchFriend'", EditText.class);
    // The field name differs from the id: img_delete_text fills mIvCross.
    view = Utils.findRequiredView(source, R.id.img_delete_text, "field 'mIvCross' and method 'onClick'");
    target.mIvCross = Utils.castView(view, R.id.img_delete_text, "field 'mIvCross'", ImageView.class);
    clickImgDeleteText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchFriend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'llSearchFriend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendToPlannedVisitActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled in the activity first; the click fields still hold them for the listener
    // removal below.
    target.tvSelectAll = null;
    target.cbSelectAll = null;
    target.rlSelectAll = null;
    target.lvAddFriend = null;
    target.tvNoFriendFound = null;
    target.imgBackarrow = null;
    target.imgNotify = null;
    target.imgSearch = null;
    target.tvPlanVisit = null;
    target.edtSearchFriend = null;
    target.mIvCross = null;
    target.llSearchFriend = null;

    // Each listener is detached so the views no longer reach the activity through the captured
    // target.
    clickCbSelectAll.setOnClickListener(null);
    clickCbSelectAll = null;
    clickRlSelectAll.setOnClickListener(null);
    clickRlSelectAll = null;
    clickTvNoFriendFound.setOnClickListener(null);
    clickTvNoFriendFound = null;
    clickImgBackarrow.setOnClickListener(null);
    clickImgBackarrow = null;
    clickImgNotify.setOnClickListener(null);
    clickImgNotify = null;
    clickImgSearch.setOnClickListener(null);
    clickImgSearch = null;
    clickTvPlanVisit.setOnClickListener(null);
    clickTvPlanVisit = null;
    clickImgDeleteText.setOnClickListener(null);
    clickImgDeleteText = null;

    // The parent binding is released last, after this class's own views and listeners.
    super.unbind();
  }
}
