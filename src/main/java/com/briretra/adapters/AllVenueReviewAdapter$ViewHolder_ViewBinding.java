/*
 * Looks up the eleven views of an AllVenueReviewAdapter.ViewHolder in an inflated review row and
 * nulls them on unbind: photo, reviewer name, five star images, rating row, reply label, review
 * text and reply text. Each lookup checks both the id and the expected class. A layout missing one
 * of them therefore fails when the holder is created, not later in onBindViewHolder.
 */
package com.briretra.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllVenueReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that null also records that unbind has
   * already run.
   */
  private AllVenueReviewAdapter.ViewHolder target;

  @UiThread
  public AllVenueReviewAdapter$ViewHolder_ViewBinding(AllVenueReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvReviewPerson = Utils.findRequiredViewAsType(source, R.id.tv_review_person, "field 'tvReviewPerson'", TextView.class);
    // The five stars are separate ImageViews, one per rating step, so the adapter can switch each
    // one on or off individually.
    target.ivStarOne = Utils.findRequiredViewAsType(source, R.id.iv_star_one, "field 'ivStarOne'", ImageView.class);
    target.ivStarTwo = Utils.findRequiredViewAsType(source, R.id.iv_star_two, "field 'ivStarTwo'", ImageView.class);
    target.ivStarThree = Utils.findRequiredViewAsType(source, R.id.iv_star_three, "field 'ivStarThree'", ImageView.class);
    target.ivStarFour = Utils.findRequiredViewAsType(source, R.id.iv_star_four, "field 'ivStarFour'", ImageView.class);
    target.ivStarFive = Utils.findRequiredViewAsType(source, R.id.iv_star_five, "field 'ivStarFive'", ImageView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReplyText = Utils.findRequiredViewAsType(source, R.id.tv_reply_text, "field 'tvReplyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVenueReviewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one set the target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvReviewPerson = null;
    target.ivStarOne = null;
    target.ivStarTwo = null;
    target.ivStarThree = null;
    target.ivStarFour = null;
    target.ivStarFive = null;
    target.llRating = null;
    target.tvReply = null;
    target.tvReview = null;
    target.tvReplyText = null;
  }
}
