/*
 * Connects a recycler row's views to its holder. The constructor looks up six views by id in the
 * row and stores each in the matching holder field, failing if any is absent or of the wrong type.
 * Calling unbind later sets those fields back to null so the holder no longer keeps the row's
 * views.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

public class HomeUpcomingEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeUpcomingEventsAdapter.ViewHolder target;

  @UiThread
  public HomeUpcomingEventsAdapter$ViewHolder_ViewBinding(HomeUpcomingEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.ivEvnt = Utils.findRequiredViewAsType(source, R.id.iv_evnt, "field 'ivEvnt'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.relUpcmngEvnts = Utils.findRequiredViewAsType(source, R.id.rel_upcmng_evnts, "field 'relUpcmngEvnts'", RelativeLayout.class);
    target.upcmngEventsCardView = Utils.findRequiredViewAsType(source, R.id.upcmng_events_card_view, "field 'upcmngEventsCardView'", CardView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUpcomingEventsAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvnt = null;
    target.tvEventName = null;
    target.tvEventDate = null;
    target.relUpcmngEvnts = null;
    target.upcmngEventsCardView = null;
    target.ivInfo = null;
  }
}
