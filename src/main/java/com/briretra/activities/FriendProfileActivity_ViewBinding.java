/*
 * Binds the views of a friend-profile screen onto FriendProfileActivity's fields and sends clicks
 * on twelve of them to the activity's single onClick method. The superclass constructor runs first
 * and binds the shared toolbar views declared on HelperActivity. This class then looks up each of
 * its own ids under the same root view and checks each view's class. For each clickable view it
 * keeps the view in a field and attaches a debouncing listener. unbind reverses this: it nulls the
 * activity's fields, detaches and drops every stored listener view, then lets the superclass clear
 * the toolbar fields.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendProfileActivity_ViewBinding extends HelperActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a second unbind call detects
   * that.
   */
  private FriendProfileActivity target;

  /**
   * Each ...ClickView field keeps the exact view a listener was attached to, so unbind can detach
   * that listener even after the activity's own field has been nulled.
   */
  private View profileRoundedClickView;

  private View rlPlannedVisitClickView;

  private View rlCheckinsClickView;

  private View rlFriendsClickView;

  private View imgBackarrowClickView;

  private View imgLeftArrowClickView;

  private View imgRightArrowClickView;

  private View imgSearchClickView;

  private View imgNotifyClickView;

  private View tvAcceptClickView;

  private View tvAddFriendClickView;

  private View mTvMessageClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already be in the window's
   * view tree; calling this before the layout is set makes the first required lookup throw.
   */
  @UiThread
  public FriendProfileActivity_ViewBinding(FriendProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of the wrong class, throws an IllegalStateException
   * naming the field, so the layout must contain every id looked up here.
   */
  @UiThread
  public FriendProfileActivity_ViewBinding(final FriendProfileActivity target, View source) {
    // Must come first: the superclass binds the toolbar fields declared on HelperActivity under
    // the same source, and several of those ids are looked up again below.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent; it names
    // both the field and the onClick method the view serves.
    view = Utils.findRequiredView(source, R.id.profile_rounded, "field 'profileRounded' and method 'onClick'");
    // Casts the view already found rather than searching again; a view that is not a
    // CircleImageView fails here instead of later in the activity.
    target.profileRounded = Utils.castView(view, R.id.profile_rounded, "field 'profileRounded'", CircleImageView.class);
    // Kept so unbind can clear the listener.
    profileRoundedClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a fast double tap on any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve click bindings call this same method with the clicked view, so the activity's
        // onClick has to tell them apart, for example by view id.
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and type-checked in one call and not stored here, so
    // unbind only has to null the activity field.
    target.imgCameraOpen = Utils.findRequiredViewAsType(source, R.id.img_camera_open, "field 'imgCameraOpen'", ImageView.class);
    target.tvRelStatus = Utils.findRequiredViewAsType(source, R.id.tv_rel_status, "field 'tvRelStatus'", TextView.class);
    target.tvAgeGender = Utils.findRequiredViewAsType(source, R.id.tv_age_gender, "field 'tvAgeGender'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistanceLocation = Utils.findRequiredViewAsType(source, R.id.tv_distance_location, "field 'tvDistanceLocation'", TextView.class);
    target.tvPlannedVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_planned_visit_count, "field 'tvPlannedVisitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_planned_visit, "field 'rlPlannedVisit' and method 'onClick'");
    target.rlPlannedVisit = Utils.castView(view, R.id.rl_planned_visit, "field 'rlPlannedVisit'", RelativeLayout.class);
    rlPlannedVisitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checkins, "field 'rlCheckins' and method 'onClick'");
    target.rlCheckins = Utils.castView(view, R.id.rl_checkins, "field 'rlCheckins'", RelativeLayout.class);
    rlCheckinsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends, "field 'rlFriends' and method 'onClick'");
    target.rlFriends = Utils.castView(view, R.id.rl_friends, "field 'rlFriends'", RelativeLayout.class);
    rlFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.tvRecentPlacesVisited = Utils.findRequiredViewAsType(source, R.id.tv_recent_places_visited, "field 'tvRecentPlacesVisited'", TextView.class);
    target.rvRecentList = Utils.findRequiredViewAsType(source, R.id.rv_recent_list, "field 'rvRecentList'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.tvCheckedInCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_in_count, "field 'tvCheckedInCount'", TextView.class);
    target.tvFriendsCount = Utils.findRequiredViewAsType(source, R.id.tv_friends_count, "field 'tvFriendsCount'", TextView.class);
    // img_backarrow, img_search, toolbar_title and img_notify were already bound by the superclass
    // constructor; looking them up again here assigns them once more and adds the click listeners
    // that the superclass does not attach.
    view = Utils.findRequiredView(source, R.id.img_backarrow, "field 'imgBackarrow' and method 'onClick'");
    target.imgBackarrow = Utils.castView(view, R.id.img_backarrow, "field 'imgBackarrow'", ImageView.class);
    imgBackarrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left_arrow, "field 'imgLeftArrow' and method 'onClick'");
    target.imgLeftArrow = Utils.castView(view, R.id.img_left_arrow, "field 'imgLeftArrow'", ImageView.class);
    imgLeftArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow' and method 'onClick'");
    target.imgRightArrow = Utils.castView(view, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    imgRightArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCameraMain = Utils.findRequiredViewAsType(source, R.id.rl_camera_main, "field 'rlCameraMain'", RelativeLayout.class);
    target.rlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_notify, "field 'imgNotify' and method 'onClick'");
    target.imgNotify = Utils.castView(view, R.id.img_notify, "field 'imgNotify'", ImageView.class);
    imgNotifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlannedVisit = Utils.findRequiredViewAsType(source, R.id.tv_planned_visit, "field 'tvPlannedVisit'", TextView.class);
    // The id name ends with an underscore while the field is tvCheckin; renaming either side means
    // updating this lookup.
    target.tvCheckin = Utils.findRequiredViewAsType(source, R.id.tv_checkin_, "field 'tvCheckin'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    // Bound as the support-library Toolbar, so the layout must use that class and not the platform
    // one, or the type check throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onClick'");
    target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    tvAddFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.friendStatus = Utils.findRequiredViewAsType(source, R.id.friend_status, "field 'friendStatus'", LinearLayout.class);
    target.tvAcceptReject = Utils.findRequiredViewAsType(source, R.id.tv_accept_reject, "field 'tvAcceptReject'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    // The field carries an m prefix that the id tv_message lacks; the description string follows
    // the field name.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'mTvMessage' and method 'onClick'");
    target.mTvMessage = Utils.castView(view, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    mTvMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, on the UI thread, before the activity's views are discarded; afterwards
   * the activity's view fields are null, so code that runs later must not touch them.
   */
  @Override
  public void unbind() {
    FriendProfileActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding counts as used even if a step below fails.
    this.target = null;

    // Drops the activity's references to the views, which would otherwise keep the old view tree
    // reachable through the activity.
    target.profileRounded = null;
    target.imgCameraOpen = null;
    target.tvRelStatus = null;
    target.tvAgeGender = null;
    target.tvLocation = null;
    target.tvDistanceLocation = null;
    target.tvPlannedVisitCount = null;
    target.rlPlannedVisit = null;
    target.rlCheckins = null;
    target.rlFriends = null;
    target.llCategory = null;
    target.tvRecentPlacesVisited = null;
    target.rvRecentList = null;
    target.tvNo = null;
    target.svMain = null;
    target.tvCheckedInCount = null;
    target.tvFriendsCount = null;
    target.imgBackarrow = null;
    target.imgLeftArrow = null;
    target.imgRightArrow = null;
    target.rlCameraMain = null;
    target.rlFragmentContainer = null;
    target.imgSearch = null;
    target.toolbarTitle = null;
    target.imgNotify = null;
    target.tvPlannedVisit = null;
    target.tvCheckin = null;
    target.tvFriend = null;
    target.toolbar = null;
    target.tvAccept = null;
    target.tvAddFriend = null;
    target.friendStatus = null;
    target.tvAcceptReject = null;
    target.viewPager = null;
    target.imgBackground = null;
    target.mTvMessage = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were just set to null; each removal is followed by dropping the stored view.
    profileRoundedClickView.setOnClickListener(null);
    profileRoundedClickView = null;
    rlPlannedVisitClickView.setOnClickListener(null);
    rlPlannedVisitClickView = null;
    rlCheckinsClickView.setOnClickListener(null);
    rlCheckinsClickView = null;
    rlFriendsClickView.setOnClickListener(null);
    rlFriendsClickView = null;
    imgBackarrowClickView.setOnClickListener(null);
    imgBackarrowClickView = null;
    imgLeftArrowClickView.setOnClickListener(null);
    imgLeftArrowClickView = null;
    imgRightArrowClickView.setOnClickListener(null);
    imgRightArrowClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    imgNotifyClickView.setOnClickListener(null);
    imgNotifyClickView = null;
    tvAcceptClickView.setOnClickListener(null);
    tvAcceptClickView = null;
    tvAddFriendClickView.setOnClickListener(null);
    tvAddFriendClickView = null;
    mTvMessageClickView.setOnClickListener(null);
    mTvMessageClickView = null;

    // Runs last, so the superclass clears the shared toolbar fields after this class has detached
    // its listeners from some of those same views.
    super.unbind();
  }
}
