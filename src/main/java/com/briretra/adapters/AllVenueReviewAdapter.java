/*
 * Shows venue reviews in a RecyclerView, one row per review, with reviewer photo and name, a star
 * rating, the review text and an optional admin reply. onCreateViewHolder inflates a row and looks
 * up its views once. onBindViewHolder fills every field from the bean at the given position. Each
 * rating branch and each reply branch sets all the views it controls, so a recycled holder does
 * not carry over the state of its previous review. The fragment passed in supplies the activity
 * and resources, so it must be attached whenever rows bind.
 */
package com.briretra.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretra.R;
import com.briretra.bean.allvenuereview.AllVenueReviewResultBean;
import com.briretra.fragments.ViewAllVenueReviewFragment;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllVenueReviewAdapter extends RecyclerView.Adapter<AllVenueReviewAdapter.ViewHolder> {
    private List<AllVenueReviewResultBean> reviewsList;
    /**
     * Despite the name this is the fragment. During binding, getActivity returns null and
     * getResources throws if it is detached.
     */
    private ViewAllVenueReviewFragment context;

    /**
     * Stores the caller's list without copying; nothing here replaces it, so changes must go to
     * that same list followed by a notify call on this adapter.
     */
    public AllVenueReviewAdapter(ViewAllVenueReviewFragment viewAllVenueReviewFragment, List<AllVenueReviewResultBean> list) {
        this.context = viewAllVenueReviewFragment;
        this.reviewsList = list;
    }

    @Override
    public AllVenueReviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds the returned row to the list itself, so nothing is attached here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_reviews_row_items, null);
        return new AllVenueReviewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AllVenueReviewAdapter.ViewHolder holder, final int position) {

        holder.tvReviewPerson.setText(reviewsList.get(position).getFirstName() + " " + reviewsList.get(position).getLastName());
        Utils.loadImagesUsingGlide(context.getActivity(), reviewsList.get(position).getProfilePic(), holder.profileImage, context.getResources().getDrawable(R.drawable.signup_placeholder));

        // The rating is matched as an exact string from "0" to "5" and shows that many stars from
        // the left; for example, "3" shows stars one to three and hides four and five. A value
        // outside those six strings, such as "3.0", matches no branch and leaves the stars as the
        // holder last showed them.
        if (reviewsList.get(position).getRating().equals("0")) {
            holder.ivStarOne.setVisibility(View.GONE);
            holder.ivStarTwo.setVisibility(View.GONE);
            holder.ivStarThree.setVisibility(View.GONE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("1")) {
            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarTwo.setVisibility(View.GONE);
            holder.ivStarThree.setVisibility(View.GONE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("2")) {
            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.GONE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("3")) {
            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.VISIBLE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("4")) {
            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.VISIBLE);
            holder.ivStarFour.setVisibility(View.VISIBLE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("5")) {
            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.VISIBLE);
            holder.ivStarFour.setVisibility(View.VISIBLE);
            holder.ivStarFive.setVisibility(View.VISIBLE);
        }

        holder.tvReview.setText(reviewsList.get(position).getUserReview());
        // A non-empty admin reply shows its text and switches the reply label to the blue icon and
        // the login_but_background color. An empty string hides the text and restores the black
        // icon and color, which a reused holder needs after it has shown a reply.
        if (!reviewsList.get(position).getAdminReply().equals("")) {
            holder.tvReplyText.setVisibility(View.VISIBLE);
            holder.tvReplyText.setText(reviewsList.get(position).getAdminReply());
            holder.tvReply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_venue_details_reply_blue, 0, 0, 0);
            holder.tvReply.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.login_but_background));
        } else {
            holder.tvReplyText.setVisibility(View.GONE);
            holder.tvReply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_venue_details_reply_black, 0, 0, 0);
            holder.tvReply.setTextColor(ContextCompat.getColor(context.getActivity(), R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list given at construction, so that list must not be null.
        return reviewsList.size();
    }

    /* *****************************************************************************
     * ************************* Custom View Holder *******************************
     * ***************************************************************************/
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.tv_review_person)
        TextView tvReviewPerson;
        @BindView(R.id.iv_star_one)
        ImageView ivStarOne;
        @BindView(R.id.iv_star_two)
        ImageView ivStarTwo;
        @BindView(R.id.iv_star_three)
        ImageView ivStarThree;
        @BindView(R.id.iv_star_four)
        ImageView ivStarFour;
        @BindView(R.id.iv_star_five)
        ImageView ivStarFive;
        @BindView(R.id.ll_rating)
        LinearLayout llRating;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_reply_text)
        TextView tvReplyText;

        /**
         * super stores itemView for RecyclerView before the bind fills the annotated fields; a
         * missing id fails here, once per created row.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
