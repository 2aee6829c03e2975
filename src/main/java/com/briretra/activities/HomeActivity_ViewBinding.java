/*
 * Wires HomeActivity's drawer, content frame and header actions from a root view and undoes it on
 * unbind. The target reference and the four stored click views are the only state; the constructor
 * fills them, and unbind nulls the target first so a repeat call is caught by its null check.
 * Every lookup is a required one, so a layout missing any of these ids fails with an exception
 * while the activity is being bound rather than later.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

/**
 * Binds HomeActivity's views and sends four click targets to its onClick. The superclass binds
 * the toolbar fields from the same source first, and unbind() releases them last.
 */
public class HomeActivity_ViewBinding extends HelperActivity_ViewBinding {
  /**
   * Null after unbind; its null check is what detects a second unbind.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind() can detach their listeners.
   */
  private View rlMainView;
  /**
   * Unlike rlMain, these three views have no field on the activity, so these stored references are
   * the only way to reach them.
   */
  private View imgNotifyView;
  private View imgSearchView;
  private View imgBackarrowView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent or, in the typed form, the view is not of the
    // given class; the quoted text names the member in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leftDrawerList = Utils.findRequiredViewAsType(source, R.id.left_drawer_list, "field 'leftDrawerList'", ListView.class);
    target.leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // rl_main is both a field and a click target, so it is looked up once untyped and then cast.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four targets share this handler, so onClick must tell them apart by view id.
        target.onClick(clicked);
      }
    });
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    // Only a listener is wanted here, so the view is kept in imgNotifyView and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_notify, "method 'onClick'");
    imgNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_backarrow, "method 'onClick'");
    imgBackarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // The guard stops a second call from clearing fields or detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.toolbar = null;
    target.leftDrawerList = null;
    target.leftDrawer = null;
    target.drawerLayout = null;
    target.rlMain = null;
    target.contentFrame = null;

    // Listeners are removed before the stored views are dropped; from here on taps no longer reach
    // onClick.
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    imgNotifyView.setOnClickListener(null);
    imgNotifyView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;

    // The superclass clears its bindings last, reversing the constructor's order.
    super.unbind();
  }
}
