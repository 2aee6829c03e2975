/*
 * Fills RecyclerView rows with venue reviews from a shared list: the reviewer's name and photo, a
 * star count, the review text and an optional reply. onCreateViewHolder inflates the row, and the
 * holder binds its views through Butter Knife. onBindViewHolder then reads every value for the row
 * from the list at that position. getItemCount caps the rows at three, so only the start of the
 * list is shown. Photos load through Glide tied to the owning fragment, and the fragment's
 * activity supplies the reply colours.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.R;
import com.briretra.bean.venuedetailsbean.VenueDetailsReviewBean;
import com.briretra.fragments.HomeVenueDetailsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeVenueReviewAdapter extends RecyclerView.Adapter<HomeVenueReviewAdapter.ViewHolder> {

    /**
     * The owning fragment is used as Glide's lifecycle owner and, through getActivity, to resolve
     * colours. It must be attached to an activity while rows are bound.
     */
    private HomeVenueDetailsFragment context;
    /**
     * Held by reference and read again on every bind, so the caller must notify the adapter after
     * changing the list.
     */
    private List<VenueDetailsReviewBean> reviewsList;

    public HomeVenueReviewAdapter(HomeVenueDetailsFragment context, List<VenueDetailsReviewBean> reviewsList) {
        this.context = context;
        this.reviewsList = reviewsList;
    }

    @Override
    public HomeVenueReviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_reviews_row_items, null);
        return new HomeVenueReviewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name shown is the first and last name joined by one space.
        holder.tvReviewPerson.setText(reviewsList.get(position).getFirstName() + " " + reviewsList.get(position).getLastName());

        // Loading through the fragment makes the request follow the fragment's lifecycle. The
        // placeholder shows until the photo arrives, and the disk cache keeps both the original
        // and the resized image.
        Glide.with(context)
                .load(reviewsList.get(position).getProfilePic())
                .thumbnail(0.5f)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.signup_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.profileImage);

        // The rating is matched as an exact string from "0" to "5". The matching branch shows that
        // many stars from the left and hides the rest; for example, "3" shows stars one to three
        // and hides four and five. Any other string matches no branch, so the stars keep whatever
        // visibility the recycled holder last had.
        if (reviewsList.get(position).getRating().equals("0")) {

            holder.ivStarOne.setVisibility(View.GONE);
            // Each branch sets an image only on the first star; this method never assigns an image
            // to the other four.
            holder.ivStarOne.setImageResource(R.drawable.ic_venue_details_star_filled);
            holder.ivStarTwo.setVisibility(View.GONE);
            holder.ivStarThree.setVisibility(View.GONE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);

        } else if (reviewsList.get(position).getRating().equals("1")) {

            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarOne.setImageResource(R.drawable.ic_venue_details_star_filled);
            holder.ivStarTwo.setVisibility(View.GONE);
            holder.ivStarThree.setVisibility(View.GONE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("2")) {

            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarOne.setImageResource(R.drawable.ic_venue_details_star_filled);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.GONE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("3")) {

            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarOne.setImageResource(R.drawable.ic_venue_details_star_filled);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.VISIBLE);
            holder.ivStarFour.setVisibility(View.GONE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("4")) {

            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarOne.setImageResource(R.drawable.ic_venue_details_star_filled);
            holder.ivStarThree.setVisibility(View.VISIBLE);
            holder.ivStarFour.setVisibility(View.VISIBLE);
            holder.ivStarFive.setVisibility(View.GONE);
        } else if (reviewsList.get(position).getRating().equals("5")) {

            holder.ivStarOne.setVisibility(View.VISIBLE);
            holder.ivStarOne.setImageResource(R.drawable.ic_venue_details_star_filled);
            holder.ivStarTwo.setVisibility(View.VISIBLE);
            holder.ivStarThree.setVisibility(View.VISIBLE);
            holder.ivStarFour.setVisibility(View.VISIBLE);
            holder.ivStarFive.setVisibility(View.VISIBLE);
        }
        holder.tvReview.setText(reviewsList.get(position).getUserReview());

        // An empty reply string hides the reply text and draws the reply label with the black icon
        // and black text. Any other string shows the reply with the blue icon and colour. Both
        // branches set the same properties, so a recycled row carries over nothing from its
        // previous review.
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
        // Caps the rows at three: seven reviews give 3, two reviews give 2 and an empty list gives
        // 0.
        int count = 0;
        if (reviewsList.size() > 3) {
            count = 3;

        } else {
            count = reviewsList.size();
        }

        return count;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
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
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_reply_text)
        TextView tvReplyText;

        ViewHolder(View itemView) {
            super(itemView);
            // Finds the binding class for this holder and fills the annotated fields from
            // itemView.
            ButterKnife.bind(this, itemView);
        }

    }
}
