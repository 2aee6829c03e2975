/*
 * Binds the search screen's views from a layout root onto the fields of a SearchActivity and
 * routes clicks on ten of those views to that activity's single onClick method. The constructor
 * builds on the bindings made by HelperActivity_ViewBinding, looking up each view by resource id
 * with ButterKnife's Utils and storing it in the activity. Every clickable view is also kept in a
 * field here so unbind can detach its listener later. unbind reverses the work: it nulls the
 * activity's fields, removes the listeners, then hands over to the base class, and it may run only
 * once per instance.
 */
package com.briretra.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;

public class SearchActivity_ViewBinding extends HelperActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private SearchActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; ll_main and the three image
   * views are among them.
   */
  private View llDateClickView;
  private View tvPeopleView;
  private View tvHotelsView;
  private View tvNightLifeView;
  private View tvEventsView;
  private View llLocChangeView;
  private View llMainView;
  private View imgNotifyView;
  private View imgSearchView;
  private View imgBackarrowView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window; the
    // content must already be inflated or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base class binds its own views first, against the same target and root.
    super(target, source);

    this.target = target;

    View view;
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_date_click, "field 'llDateClick' and method 'onClick'");
    // castView checks the found view is a LinearLayout and throws with the given description if it
    // is not.
    target.llDateClick = Utils.castView(view, R.id.ll_date_click, "field 'llDateClick'", LinearLayout.class);
    llDateClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same onClick receives every bound click, so it must tell the views apart by the
        // clicked view it is passed.
        target.onClick(clicked);
      }
    });
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", TextView.class);
    target.edtSearchVenue = Utils.findRequiredViewAsType(source, R.id.edt_search_venue, "field 'edtSearchVenue'", EditText.class);
    target.venueList = Utils.findRequiredViewAsType(source, R.id.venue_list, "field 'venueList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onClick'");
    target.tvPeople = Utils.castView(view, R.id.tv_people, "field 'tvPeople'", TextView.class);
    tvPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotels, "field 'tvHotels' and method 'onClick'");
    target.tvHotels = Utils.castView(view, R.id.tv_hotels, "field 'tvHotels'", TextView.class);
    tvHotelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_life, "field 'tvNightLife' and method 'onClick'");
    target.tvNightLife = Utils.castView(view, R.id.tv_night_life, "field 'tvNightLife'", TextView.class);
    tvNightLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_events, "field 'tvEvents' and method 'onClick'");
    target.tvEvents = Utils.castView(view, R.id.tv_events, "field 'tvEvents'", TextView.class);
    tvEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loc_change, "field 'llLocChange' and method 'onClick'");
    target.llLocChange = Utils.castView(view, R.id.ll_loc_change, "field 'llLocChange'", LinearLayout.class);
    llLocChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.noItemsFound = Utils.findRequiredViewAsType(source, R.id.no_items_found, "field 'noItemsFound'", TextView.class);
    // Bound as a plain View, so no cast check is made.
    target.viewCategory = Utils.findRequiredView(source, R.id.view_category, "field 'viewCategory'");
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSearchMain = Utils.findRequiredViewAsType(source, R.id.ll_search_main, "field 'llSearchMain'", LinearLayout.class);
    target.rlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'", FrameLayout.class);
    // Bound for its click only; the activity gets no field for it, and this class holds the only
    // reference.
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
    SearchActivity target = this.target;
    // A second unbind, or one after the first cleared target, fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.llDateClick = null;
    target.edtLocation = null;
    target.edtSearchVenue = null;
    target.venueList = null;
    target.tvPeople = null;
    target.tvHotels = null;
    target.tvNightLife = null;
    target.tvEvents = null;
    target.llLocChange = null;
    target.llCategory = null;
    target.noItemsFound = null;
    target.viewCategory = null;
    target.llMain = null;
    target.llSearchMain = null;
    target.rlFragmentContainer = null;

    // Removing each listener drops the anonymous class's hold on the activity through the captured
    // target.
    llDateClickView.setOnClickListener(null);
    llDateClickView = null;
    tvPeopleView.setOnClickListener(null);
    tvPeopleView = null;
    tvHotelsView.setOnClickListener(null);
    tvHotelsView = null;
    tvNightLifeView.setOnClickListener(null);
    tvNightLifeView = null;
    tvEventsView.setOnClickListener(null);
    tvEventsView = null;
    llLocChangeView.setOnClickListener(null);
    llLocChangeView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    imgNotifyView.setOnClickListener(null);
    imgNotifyView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgBackarrowView.setOnClickListener(null);
    imgBackarrowView = null;

    // Called last, after this class's own fields and listeners are cleared, so the base class
    // unbinds its part afterwards.
    super.unbind();
  }
}
