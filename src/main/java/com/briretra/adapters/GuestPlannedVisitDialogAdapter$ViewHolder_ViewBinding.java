/*
 * Connects the views of one invited-guest row to a GuestPlannedVisitDialogAdapter.ViewHolder and
 * detaches them again. The constructor finds each of the four views by id and stores it, typed, on
 * the holder. unbind nulls them and works only once, throwing when called again.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuestPlannedVisitDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuestPlannedVisitDialogAdapter.ViewHolder target;

  @UiThread
  public GuestPlannedVisitDialogAdapter$ViewHolder_ViewBinding(
      GuestPlannedVisitDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row lacks the id, and the error names the quoted
    // field.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlRowPerson = Utils.findRequiredViewAsType(source, R.id.rl_row_person, "field 'rlRowPerson'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestPlannedVisitDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call fail the check above.
    this.target = null;

    target.profileImage = null;
    target.tvName = null;
    target.tvStatus = null;
    target.rlRowPerson = null;
  }
}
