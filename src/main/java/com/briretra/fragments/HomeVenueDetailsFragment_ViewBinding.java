/*
 * Connects HomeVenueDetailsFragment to its inflated view. The constructor finds 33 views under
 * source, writes each into a field of the fragment, and gives 23 of them a listener that forwards
 * clicks to the fragment. Those 23 views are also kept in this object's own fields, because unbind
 * nulls all the fragment's fields first and still needs the views afterwards to detach their
 * listeners. Expected order: one construction per inflated view, then one unbind.
 */
package com.briretra.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretra.R;
import com.google.android.gms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds HomeVenueDetailsFragment's views and sends the 23 views of its @OnClick to onClick.
 */
public class HomeVenueDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind reads it and then sets it to null, and that null is how a
   * later unbind call finds it has already run.
   */
  private HomeVenueDetailsFragment target;

  /**
   * The first of 23 fields that each keep one clickable view, here the img_right_arrow view.
   * unbind nulls the fragment's own field for that view before removing listeners, so this kept
   * copy is what still reaches the listener.
   */
  private View view2131296486;

  private View view2131296477;

  private View view2131296791;

  private View view2131296908;

  private View view2131296858;

  private View view2131296650;

  private View view2131296902;

  private View view2131296649;

  private View view2131296586;

  private View view2131296826;

  private View view2131296794;

  private View view2131296857;

  private View view2131296911;

  private View view2131296899;

  private View view2131296646;

  private View view2131296865;

  private View view2131296868;

  private View view2131296867;

  private View view2131296907;

  private View view2131296356;

  private View view2131296820;

  private View view2131296797;

  /**
   * The last listener-holding field, for tv_venue_rating. Adding a clickable view means adding a
   * field like this, a lookup with a listener in the constructor, and a matching removal in
   * unbind. Without the removal, its listener stays attached after unbind.
   */
  private View view2131296906;

  /**
   * Needs the fragment and a view tree containing all 33 ids, and is annotated to run on the UI
   * thread. The fragment's view fields are assigned directly from this class, so they cannot be
   * private.
   */
  @UiThread
  public HomeVenueDetailsFragment_ViewBinding(final HomeVenueDetailsFragment target, View source) {
    this.target = target;

    // One untyped local is reused for each view that gets both a field and a listener. The same
    // view object goes to the cast, to the kept field and to setOnClickListener.
    View view;
    // Throws IllegalStateException when source holds no view with this id. The quoted description
    // only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow' and method 'onClick'");
    // castView throws IllegalStateException when the found view is not an ImageView. A change of
    // view class in the layout must be matched here and in the fragment's field type.
    target.imgRightArrow = Utils.castView(view, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    view2131296486 = view;
    // Every listener calls the fragment's single onClick, which tells the views apart by id.
    // Debouncing lets only the first of several quick taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the anonymous class, not
        // this.target. Nulling this.target in unbind does not cut this path; only removing the
        // listener does.
        target.onClick(p0);
      }
    });
    // Each clickable view repeats the same four steps in this order: find the view, cast it into
    // the fragment field, keep it in this binding, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.img_left_arrow, "field 'imgLeftArrow' and method 'onClick'");
    target.imgLeftArrow = Utils.castView(view, R.id.img_left_arrow, "field 'imgLeftArrow'", ImageView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkin, "field 'tvCheckin' and method 'onClick'");
    target.tvCheckin = Utils.castView(view, R.id.tv_checkin, "field 'tvCheckin'", TextView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_guest, "field 'tvViewGuest' and method 'onClick'");
    target.tvViewGuest = Utils.castView(view, R.id.tv_view_guest, "field 'tvViewGuest'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more_guest gets no listener, so findRequiredViewAsType does the lookup and type check in
    // one call. This binding keeps no reference to it, and unbind only nulls the fragment's field.
    target.tvMoreGuest = Utils.findRequiredViewAsType(source, R.id.tv_more_guest, "field 'tvMoreGuest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plan_visit, "field 'tvPlanVisit' and method 'onClick'");
    target.tvPlanVisit = Utils.castView(view, R.id.tv_plan_visit, "field 'tvPlanVisit'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three guest images are bound one by one, and each id is required, so the layout must
    // contain all three.
    target.civGuest1 = Utils.findRequiredViewAsType(source, R.id.civ_guest1, "field 'civGuest1'", CircleImageView.class);
    target.civGuest2 = Utils.findRequiredViewAsType(source, R.id.civ_guest2, "field 'civGuest2'", CircleImageView.class);
    target.civGuest3 = Utils.findRequiredViewAsType(source, R.id.civ_guest3, "field 'civGuest3'", CircleImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // The class passed here, the layout element and the fragment's field type must all agree on
    // LinearLayout, or castView fails while binding.
    view = Utils.findRequiredView(source, R.id.rel_venue_details, "field 'relVenueDetails' and method 'onClick'");
    target.relVenueDetails = Utils.castView(view, R.id.rel_venue_details, "field 'relVenueDetails'", LinearLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_venue_info, "field 'tvVenueInfo' and method 'onClick'");
    target.tvVenueInfo = Utils.castView(view, R.id.tv_venue_info, "field 'tvVenueInfo'", TextView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rel_venue_detail and rel_venue_details above are two separate ids, each with its own field
    // and kept view, and both forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.rel_venue_detail, "field 'relVenueDetail' and method 'onClick'");
    target.relVenueDetail = Utils.castView(view, R.id.rel_venue_detail, "field 'relVenueDetail'", RelativeLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_location, "field 'mvLocation' and method 'onClick'");
    target.mvLocation = Utils.castView(view, R.id.mv_location, "field 'mvLocation'", MapView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onClick'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'tvWebsite' and method 'onClick'");
    target.tvWebsite = Utils.castView(view, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_upcomng_evnts gets a listener, but rv_upcomng_evnts just below is only stored, so taps on
    // the list itself do not reach onClick through this binding.
    view = Utils.findRequiredView(source, R.id.tv_upcomng_evnts, "field 'tvUpcomngEvnts' and method 'onClick'");
    target.tvUpcomngEvnts = Utils.castView(view, R.id.tv_upcomng_evnts, "field 'tvUpcomngEvnts'", TextView.class);
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvUpcomngEvnts = Utils.findRequiredViewAsType(source, R.id.rv_upcomng_evnts, "field 'rvUpcomngEvnts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_rate_review, "field 'relRateReview' and method 'onClick'");
    target.relRateReview = Utils.castView(view, R.id.rel_rate_review, "field 'relRateReview'", RelativeLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_rate, tv_rate_value and tv_rate_review, plus rel_rate_review above, each get their own
    // listener, and all four forward to the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tvRate' and method 'onClick'");
    target.tvRate = Utils.castView(view, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_value, "field 'tvRateValue' and method 'onClick'");
    target.tvRateValue = Utils.castView(view, R.id.tv_rate_value, "field 'tvRateValue'", TextView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_review, "field 'tvRateReview' and method 'onClick'");
    target.tvRateReview = Utils.castView(view, R.id.tv_rate_review, "field 'tvRateReview'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'tvViewAll' and method 'onClick'");
    target.tvViewAll = Utils.castView(view, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_attending_guest and rv_reviews are stored without listeners. Like every field set here,
    // they are nulled again in unbind.
    target.tvAttendingGuest = Utils.findRequiredViewAsType(source, R.id.tv_attending_guest, "field 'tvAttendingGuest'", TextView.class);
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_venue_deatils, "field 'cvVenueDetails' and method 'onClick'");
    target.cvVenueDetails = Utils.castView(view, R.id.cv_venue_deatils, "field 'cvVenueDetails'", CardView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_guests, "field 'tvInviteGuests' and method 'onClick'");
    target.tvInviteGuests = Utils.castView(view, R.id.tv_invite_guests, "field 'tvInviteGuests'", TextView.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_pager and rl_attending_guest get no listener, so this binding holds no reference of its
    // own to them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlAttendingGuest = Utils.findRequiredViewAsType(source, R.id.rl_attending_guest, "field 'rlAttendingGuest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cover_book_now, "field 'tvCoverBookNow' and method 'onClick'");
    target.tvCoverBookNow = Utils.castView(view, R.id.tv_cover_book_now, "field 'tvCoverBookNow'", TextView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view. A missing or mistyped id anywhere above stops the constructor
    // part-way, leaving the fragment fields set before it filled and the rest unset.
    view = Utils.findRequiredView(source, R.id.tv_venue_rating, "field 'tvVenueRating' and method 'onClick'");
    target.tvVenueRating = Utils.castView(view, R.id.tv_venue_rating, "field 'tvVenueRating'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves all 33 view fields of the fragment null, so any fragment code that runs afterwards and
   * touches one of them throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fragment's fields can still be cleared through it after this.target
    // is set to null just below.
    HomeVenueDetailsFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the 10 that never had a
    // listener.
    target.imgRightArrow = null;
    target.imgLeftArrow = null;
    target.tvCheckin = null;
    target.tvViewGuest = null;
    target.tvMoreGuest = null;
    target.tvPlanVisit = null;
    target.civGuest1 = null;
    target.civGuest2 = null;
    target.civGuest3 = null;
    target.tvStartDate = null;
    target.relVenueDetails = null;
    target.tvVenueInfo = null;
    target.relVenueDetail = null;
    target.mvLocation = null;
    target.tvLocation = null;
    target.tvContactUs = null;
    target.tvPhone = null;
    target.tvWebsite = null;
    target.tvUpcomngEvnts = null;
    target.rvUpcomngEvnts = null;
    target.relRateReview = null;
    target.tvRate = null;
    target.tvRateValue = null;
    target.tvRateReview = null;
    target.tvViewAll = null;
    target.tvAttendingGuest = null;
    target.rvReviews = null;
    target.cvVenueDetails = null;
    target.tvInviteGuests = null;
    target.viewPager = null;
    target.rlAttendingGuest = null;
    target.tvCoverBookNow = null;
    // The fragment's fields are cleared before the listeners are removed. That order is possible
    // because the listener views were kept in this binding's own fields.
    target.tvVenueRating = null;

    // Removing the listeners stops the views from holding the fragment.
    view2131296486.setOnClickListener(null);
    // Setting the kept field to null after detaching the listener drops this binding's reference
    // to the view.
    view2131296486 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296906.setOnClickListener(null);
    // Each of the 23 views that got a listener in the constructor is detached here, one pair of
    // lines per view. A view left out of this list would keep a listener that still calls the
    // fragment's onClick.
    view2131296906 = null;
  }
}
