/*
 * Shows one user's profile, either the logged-in user's own or another user's, from a
 * friend-details GET request built from both user ids. onCreate reads the intent extras and starts
 * that request. onResponse then tells the three service replies apart by request code: 24 for the
 * profile, 14 for a favourite toggle and 39 for a friend-request change. The profile reply fills
 * the counters, age, location, recent-venue list, image pager and friend buttons through setData
 * and setFriendStatus. Tapping a counter hides the scroll view behind a fragment container, and
 * popFragmentsFromStack unwinds by checking the fragment at the top of the back stack. The screen
 * finishes with "pos" and "friendStatus" extras so the caller can update its row.
 */
package com.briretra.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.briretra.R;
import com.briretra.activities.multiPhotos.MultiplePhotosRecyclerActivity;
import com.briretra.adapters.PagerImageAdapter;
import com.briretra.adapters.RecentlyVisitedPlacesAdapter;
import com.briretra.bean.FriendCheckIn.User;
import com.briretra.bean.ProfileDetail.FriendDetail;
import com.briretra.bean.changestatus.AcceptRequestMainBean;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.fragments.CheckInFragment;
import com.briretra.fragments.FriendCheckInsFragment;
import com.briretra.fragments.FriendFriendListFragment;
import com.briretra.fragments.FriendPlannedVisitFragment;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.fragments.RateFragment;
import com.briretra.fragments.ViewAllVenueReviewFragment;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.network.NetworkResponseListener;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.RecyclerItemDecoration;
import com.briretra.utils.RecyclerVerticalSpaceItemDecoration;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements NetworkResponseListener so every request started here (profile, favourite, friend
 * status) reports back to onResponse or onError, where the integer request code decides which bean
 * to parse.
 */
public class FriendProfileActivity extends HelperActivity implements NetworkResponseListener {
    /**
     * The view fields below are injected by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have both run and must not be used earlier.
     */
    @BindView(R.id.profile_rounded)
    CircleImageView profileRounded;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_planned_visit)
    TextView tvPlannedVisit;
    @BindView(R.id.tv_checkin_)
    TextView tvCheckin;
    @BindView(R.id.img_left_arrow)
    ImageView imgLeftArrow;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_checked_in_count)
    TextView tvCheckedInCount;
    @BindView(R.id.tv_planned_visit_count)
    TextView tvPlannedVisitCount;
    @BindView(R.id.tv_friends_count)
    TextView tvFriendsCount;
    @BindView(R.id.tv_age_gender)
    TextView tvAgeGender;
    @BindView(R.id.tv_rel_status)
    TextView tvRelStatus;
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.tv_distance_location)
    TextView tvDistanceLocation;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_notify)
    ImageView imgNotify;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;
    @BindView(R.id.rl_checkins)
    RelativeLayout rlCheckins;
    @BindView(R.id.rl_friends)
    RelativeLayout rlFriends;
    @BindView(R.id.rl_planned_visit)
    RelativeLayout rlPlannedVisit;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_recent_list)
    RecyclerView rvRecentList;
    @BindView(R.id.tv_recent_places_visited)
    TextView tvRecentPlacesVisited;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.friend_status)
    LinearLayout friendStatus;
    @BindView(R.id.tv_accept_reject)
    TextView tvAcceptReject;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.img_camera_open)
    ImageView imgCameraOpen;
    @BindView(R.id.rl_camera_main)
    RelativeLayout rlCameraMain;
    /**
     * Check-in count as text, set only from a successful profile reply; it stays null until then,
     * and textChangeAsPerCount compares it with equals, so that method may only run after the
     * three count fields are assigned.
     */
    private String checkInVenueCount;

    public String myProfile;
    /**
     * Id of the profile being shown, taken from the "userId" extra; it is compared with the stored
     * logged-in id in many places to choose between own-profile and other-profile behaviour.
     */
    public String userId;
    public String fullname;

    /**
     * Read when a RateFragment or CheckInFragment is popped; when true, the venue details fragment
     * is asked to reload its data after the pop.
     */
    public boolean isServiceHitNeeded = false;
    private CallbackManager callbackManager;
    private com.briretra.bean.FriendCheckIn.RESULT friendCheckInResultBean;

    private String profilePic;
    private FriendDetail friendDetail;
    /**
     * The caller's list position, kept as the string it arrived in and passed back unchanged under
     * "pos" in the result intent.
     */
    private String mListPos;

    /**
     * Full image list from the profile reply; index 0 is shown in the round avatar and
     * openNextViewPager sends the whole list to the viewer.
     */
    private ArrayList<String> userImageList;
    /**
     * Images from index 1 onward, the only ones the pager shows, so pager position p matches
     * userImageList index p + 1.
     */
    private ArrayList<String> userImageListMinus;
    private PagerImageAdapter imageAdapter;
    private List<com.briretra.bean.ProfileDetail.RESULT> recentlyVisitedList;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecentlyVisitedPlacesAdapter recentlyVisitedPlacesAdapter;
    private FragmentManager fragmentManager;
    private String plannedVisitCount;
    private String totalFriendCount;
    private String gender;
    /**
     * Friend status code from the server, changed locally by the accept and add-friend taps before
     * any reply arrives, and returned to the caller on exit; while null those taps do nothing.
     */
    private String friendStatusValue = null;
    /**
     * Stays empty until a share method stores its category; onActivityResult compares it with
     * "facebook" or "twitter" to decide which SDK client receives the result.
     */
    private String sharingType = "";
    /**
     * Row index recorded by hitFavoriteService and read when the request-code 14 reply arrives;
     * only one index is held, so a later call replaces the earlier one.
     */
    private int mModifiedFavPosition;
    /**
     * Recent venues converted to the FriendCheckIn RESULT type, which is the list the
     * recent-places adapter shows and the favourite reply edits in place.
     */
    private List<com.briretra.bean.FriendCheckIn.RESULT> listFavModified;
    private TwitterAuthClient mTwitterAuthClient;

    /**
     * Reads the extras, titles the toolbar, picks the toolbar variant and prepares the recent
     * list; the profile request is only sent when a "userId" extra exists, otherwise the layout
     * keeps its defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        fullname = intent.getStringExtra("fullName");
        profilePic = intent.getStringExtra("profilePic");
        // Concatenating with "" turns a missing "fullName" extra into the text "null" instead of
        // throwing.
        setToolbarTitle("" + fullname);
        // The stored logged-in id is compared with the extra: an equal id gets the "me" toolbar,
        // any other id the "otherProfile" toolbar.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID).equals(userId)) {
            changeToolbarAccordingToFriendActivity("me");
        } else {
            changeToolbarAccordingToFriendActivity("otherProfile");
        }
        // Kept as the raw string extra; openUsersProfile writes it as "" + pos, so values from
        // that path are numeric text.
        mListPos = getIntent().getStringExtra("pos");
        fragmentManager = getSupportFragmentManager();
        // The list sits inside a ScrollView, so nested scrolling is turned off to let the page
        // scroll as one unit instead of the list scrolling by itself.
        mLayoutManager = new LinearLayoutManager(FriendProfileActivity.this, RecyclerView.VERTICAL, false);
        rvRecentList.setLayoutManager(mLayoutManager);
        rvRecentList.setNestedScrollingEnabled(false);

        if (userId != null)
            hitServiceProfile();

    }

    /**
     * Adds a page-change listener to the image pager; setData calls it only when at least one
     * image exists beyond the first, right before a new adapter is set.
     */
    private void setListeners() {
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards pages selected before any profile has loaded the image list.
                if (userImageList == null) {
                    return;
                }
                // Every branch hides both arrows, so the arrows stay hidden whichever page is
                // selected; the arrow click cases in onClick can therefore only be reached if
                // other code shows the arrows.
                if (position == userImageList.size() - 1) {
                    imgRightArrow.setVisibility(View.GONE);
                    imgLeftArrow.setVisibility(View.GONE);
                } else if (position == 0) {
                    imgLeftArrow.setVisibility(View.GONE);
                    imgRightArrow.setVisibility(View.GONE);
                } else {
                    imgLeftArrow.setVisibility(View.GONE);
                    imgRightArrow.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Sends the profile GET only when a connection is reported, with the loader shown until
     * onResponse or onError stops it; with no connection a toast appears and no loader is started,
     * so there is nothing to stop.
     */
    private void hitServiceProfile() {
        if (NetworkConnectionCheck.isConnectingToInternet(FriendProfileActivity.this)) {
            Utils.startLoader(FriendProfileActivity.this);
            // The query carries the viewer's stored id as userId, and the next line appends the
            // shown profile's id as frndId.
            String userQuery = "https://manage.app.example/api/Frienddetails" + "?userId=" + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID);
            String userIdQuery = userQuery + "&frndId=" + userId;
            // Request code 24 is what onResponse uses to route this reply into the FriendDetail
            // branch.
            NetworkConnection.getInstance(FriendProfileActivity.this).hitGETServiceWithAccessToken(this, userIdQuery, FriendProfileActivity.this, 24);
        } else {
            Toast.makeText(FriendProfileActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int requestCode) {
        // The loader is stopped first for every request code, even when the response is null or
        // later fails to parse.
        Utils.stopLoader(FriendProfileActivity.this);
        if (response != null) {
            // A Jackson parse failure lands in the IOException catch, is printed and leaves the
            // screen as it was; runtime errors such as NumberFormatException are not caught here.
            try {
                if (requestCode == 24) {
                    friendDetail = new ObjectMapper().readValue(response, FriendDetail.class);
                    // Only CODE 200 updates the screen; any other code shows the server's MESSAGE
                    // as a toast and leaves earlier data in place.
                    if (friendDetail.getCODE() == 200) {
                        // Own profile: every section is shown whatever the public flag says.
                        if (userId.equalsIgnoreCase(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                            friendStatus.setVisibility(View.VISIBLE);
                            rlPlannedVisit.setVisibility(View.VISIBLE);
                            rlCheckins.setVisibility(View.VISIBLE);
                            rlFriends.setVisibility(View.VISIBLE);
                            tvRecentPlacesVisited.setVisibility(View.VISIBLE);
                            rvRecentList.setVisibility(View.VISIBLE);

                            tvPlannedVisit.setVisibility(View.VISIBLE);
                            tvCheckin.setVisibility(View.VISIBLE);
                            tvFriend.setVisibility(View.VISIBLE);

                            // The counts are stored as strings before textChangeAsPerCount and
                            // setData run, because both read these fields rather than the bean;
                            // reversing the order would show stale or null counts.
                            checkInVenueCount = String.valueOf(friendDetail.getVALUES().getChkInCount());
                            plannedVisitCount = String.valueOf(friendDetail.getVALUES().getPlannedVisits());
                            totalFriendCount = String.valueOf(friendDetail.getVALUES().getFrndCount());
                            textChangeAsPerCount();
                            Log.e("Friend Status", friendDetail.getVALUES().getFriendStatus());
                            friendDetail.getVALUES().getGender();
                            friendStatusValue = friendDetail.getVALUES().getFriendStatus();
                            setData(friendDetail);
                            setFriendStatus(friendStatusValue);
                        } else {
                            // The public flag is compared through toString, so "1" and "0" are
                            // matched as text; any other value falls to the last branch, which
                            // decides by friend status.
                            if (friendDetail.getVALUES().getIsProfilePublic().toString().equals("1")) {
                                friendStatus.setVisibility(View.VISIBLE);
                                rlPlannedVisit.setVisibility(View.VISIBLE);
                                rlCheckins.setVisibility(View.VISIBLE);
                                rlFriends.setVisibility(View.VISIBLE);
                                tvRecentPlacesVisited.setVisibility(View.VISIBLE);
                                rvRecentList.setVisibility(View.VISIBLE);

                                tvPlannedVisit.setVisibility(View.VISIBLE);
                                tvCheckin.setVisibility(View.VISIBLE);
                                tvFriend.setVisibility(View.VISIBLE);

                                checkInVenueCount = String.valueOf(friendDetail.getVALUES().getChkInCount());
                                plannedVisitCount = String.valueOf(friendDetail.getVALUES().getPlannedVisits());
                                totalFriendCount = String.valueOf(friendDetail.getVALUES().getFrndCount());
                                textChangeAsPerCount();
                                Log.e("Friend Status", friendDetail.getVALUES().getFriendStatus());
                                friendDetail.getVALUES().getGender();
                                friendStatusValue = friendDetail.getVALUES().getFriendStatus();
                                setData(friendDetail);
                                setFriendStatus(friendStatusValue);


                            } else if (friendDetail.getVALUES().getIsProfilePublic().toString().equals("0")) {
                                friendStatus.setVisibility(View.VISIBLE);
                                rlPlannedVisit.setVisibility(View.VISIBLE);
                                rlCheckins.setVisibility(View.VISIBLE);
                                rlFriends.setVisibility(View.VISIBLE);
                                tvRecentPlacesVisited.setVisibility(View.VISIBLE);
                                rvRecentList.setVisibility(View.VISIBLE);

                                tvPlannedVisit.setVisibility(View.VISIBLE);
                                tvCheckin.setVisibility(View.VISIBLE);
                                tvFriend.setVisibility(View.VISIBLE);

                                checkInVenueCount = String.valueOf(friendDetail.getVALUES().getChkInCount());
                                plannedVisitCount = String.valueOf(friendDetail.getVALUES().getPlannedVisits());
                                totalFriendCount = String.valueOf(friendDetail.getVALUES().getFrndCount());
                                textChangeAsPerCount();
                                Log.e("Friend Status", friendDetail.getVALUES().getFriendStatus());
                                friendDetail.getVALUES().getGender();
                                friendStatusValue = friendDetail.getVALUES().getFriendStatus();
                                setData(friendDetail);
                                setFriendStatus(friendStatusValue);
                                if (!userId.equalsIgnoreCase(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                                    rvRecentList.setVisibility(View.GONE);
                                    friendStatus.setVisibility(View.VISIBLE);
                                    rlPlannedVisit.setVisibility(View.GONE);
                                    rlCheckins.setVisibility(View.GONE);
                                    rlFriends.setVisibility(View.GONE);
                                    tvRecentPlacesVisited.setVisibility(View.GONE);
                                    tvNo.setVisibility(View.GONE);

                                    tvPlannedVisit.setVisibility(View.GONE);
                                    tvCheckin.setVisibility(View.GONE);
                                    tvFriend.setVisibility(View.GONE);
                                }
                            } else {
                                friendStatusValue = friendDetail.getVALUES().getFriendStatus();
                                setData(friendDetail);
                                setFriendStatus(friendStatusValue);
                                if (friendStatusValue.equalsIgnoreCase("2")) {
                                    friendStatus.setVisibility(View.VISIBLE);
                                    rlPlannedVisit.setVisibility(View.VISIBLE);
                                    rlCheckins.setVisibility(View.VISIBLE);
                                    rlFriends.setVisibility(View.VISIBLE);
                                    tvRecentPlacesVisited.setVisibility(View.VISIBLE);
                                    rvRecentList.setVisibility(View.VISIBLE);

                                    tvPlannedVisit.setVisibility(View.VISIBLE);
                                    tvCheckin.setVisibility(View.VISIBLE);
                                    tvFriend.setVisibility(View.VISIBLE);

                                    checkInVenueCount = String.valueOf(friendDetail.getVALUES().getChkInCount());
                                    plannedVisitCount = String.valueOf(friendDetail.getVALUES().getPlannedVisits());
                                    totalFriendCount = String.valueOf(friendDetail.getVALUES().getFrndCount());
                                    textChangeAsPerCount();
                                    Log.e("Friend Status", friendDetail.getVALUES().getFriendStatus());
                                    friendDetail.getVALUES().getGender();
                                    setData(friendDetail);
                                    setFriendStatus(friendStatusValue);
                                } else {
                                    rvRecentList.setVisibility(View.GONE);
                                    friendStatus.setVisibility(View.VISIBLE);
                                    rlPlannedVisit.setVisibility(View.GONE);
                                    rlCheckins.setVisibility(View.GONE);
                                    rlFriends.setVisibility(View.GONE);
                                    tvRecentPlacesVisited.setVisibility(View.GONE);
                                    tvNo.setVisibility(View.GONE);

                                    tvPlannedVisit.setVisibility(View.GONE);
                                    tvCheckin.setVisibility(View.GONE);
                                    tvFriend.setVisibility(View.GONE);
                                }
                            }
                        }

                    } else {
                        Utils.printToast(friendDetail.getMESSAGE(), FriendProfileActivity.this);
                    }
                }
                // Favourite reply: the row at mModifiedFavPosition takes the server's new status,
                // and its stored count moves by one. For example, a count of "4" becomes "5" when
                // the status is "1" and "3" otherwise.
                if (requestCode == 14) {
                    FavoriteVenueBaseBean baseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    if (baseBean.getCODE() == 200) {
                        listFavModified.get(mModifiedFavPosition).setIsFavourite(baseBean.getRESULT().getFavouriteStatus());
                        if (listFavModified.get(mModifiedFavPosition).getIsFavourite().equals("1")) {
                            // The count is parsed with Integer.parseInt, so a non-numeric count
                            // throws NumberFormatException, which the IOException catch below does
                            // not handle.
                            listFavModified.get(mModifiedFavPosition).setFavouriteCount((Integer.parseInt(listFavModified.get(mModifiedFavPosition).getFavouriteCount()) + 1) + "");
                        } else {
                            listFavModified.get(mModifiedFavPosition).setFavouriteCount((Integer.parseInt(listFavModified.get(mModifiedFavPosition).getFavouriteCount()) - 1) + "");
                        }
                        if (listFavModified.size() > 0) {
                            rvRecentList.setVisibility(View.VISIBLE);
                            tvNo.setVisibility(View.GONE);
                            if (null == listFavModified) {
                                rvRecentList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                                rvRecentList.addItemDecoration(new RecyclerItemDecoration(FriendProfileActivity.this));
                                recentlyVisitedPlacesAdapter = new RecentlyVisitedPlacesAdapter(FriendProfileActivity.this, listFavModified, fragmentManager);
                                rvRecentList.setAdapter(recentlyVisitedPlacesAdapter);
                            } else {
                                // The adapter receives the same edited list, so the changed
                                // favourite state and count show without rebuilding the adapter.
                                recentlyVisitedPlacesAdapter.notifyAdapter(listFavModified);
                            }
                        }

                    } else {
                        Utils.printToast(baseBean.getMESSAGE(), FriendProfileActivity.this);
                    }

                }

                // Friend-request reply: friendStatusValue here already holds the value the click
                // handler set before sending, and only when it is "7" is the notify icon shown;
                // other successes are only logged.
                if (requestCode == 39) {
                    AcceptRequestMainBean baseBean = new ObjectMapper().readValue(response, AcceptRequestMainBean.class);
                    if (baseBean.getCODE() == 200) {
                        if (friendStatusValue.equalsIgnoreCase("7")) {
                            imgNotify.setVisibility(View.VISIBLE);
                        }
                        Log.e("success", response);

                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Picks a singular or plural label for each counter: "0" and "1" use the singular string and
     * any other text, for example "2", uses the plural. All three count fields must be non-null
     * when it runs.
     */
    private void textChangeAsPerCount() {
        if (checkInVenueCount.equals("1") || checkInVenueCount.equals("0")) {
            tvCheckin.setText(getResources().getString(R.string.checks_in) + "");
        } else {
            tvCheckin.setText(getResources().getString(R.string.checks_ins) + "");
        }
        if (totalFriendCount.equals("1") || totalFriendCount.equals("0")) {
            tvFriend.setText(getResources().getString(R.string.friend_text) + "");
        } else {
            tvFriend.setText(getResources().getString(R.string.friends) + "");
        }
        if (plannedVisitCount.equals("1") || plannedVisitCount.equals("0")) {
            tvPlannedVisit.setText(getResources().getString(R.string.planned_visit) + "");
        } else {
            tvPlannedVisit.setText(getResources().getString(R.string.planned_visits) + "");
        }
    }

    /**
     * Failures only stop the loader; no message is shown and any state the click handlers changed
     * in advance stays as it is.
     */
    @Override
    public void onError(String error, int requestCode) {
        Utils.stopLoader(FriendProfileActivity.this);
    }

    /**
     * Public so fragments can call it; popFragmentsFromStack later reads the scroll view's
     * visibility to know whether the profile or the fragment container is showing.
     */
    public void showFragmentHideActivity() {
        rlFragmentContainer.setVisibility(View.VISIBLE);
        svMain.setVisibility(View.GONE);
    }

    /**
     * Inverse of showFragmentHideActivity, used when the last list fragment is removed or a venue
     * screen is popped back to the profile.
     */
    private void showActivityLayout() {
        rlFragmentContainer.setVisibility(View.GONE);
        svMain.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the profile views; the three counter texts come from the count fields set by
     * onResponse, while everything else is read from the bean passed in.
     */
    private void setData(FriendDetail friendDetail) {
        tvPlannedVisitCount.setText("" + plannedVisitCount);
        tvFriendsCount.setText("" + totalFriendCount);
        tvCheckedInCount.setText("" + checkInVenueCount);
        // The date of birth is split on "-" as year, month, day, so part 0 is the year, part 2 the
        // day and part 1 the month, and they are passed to Utils.getAge in (year, day, month)
        // order. Fewer than three parts or non-numeric parts throw here.
        String date = friendDetail.getVALUES().getDob();
        if (date != null && !date.equals("")) {
            String year = date.split("-")[0];
            String day = date.split("-")[2];
            String month = date.split("-")[1];
            int age = 0;
            age = Utils.getAge(Integer.parseInt(year), Integer.parseInt(day), Integer.parseInt(month));
            tvAgeGender.setText("Age - " + age + " years");
            tvAgeGender.setVisibility(View.VISIBLE);
        } else {
            tvAgeGender.setVisibility(View.GONE);
        }

        // Utils maps the stored relationship code to display text, and a result of "None" hides
        // the line the same way a null code does.
        if (friendDetail.getVALUES().getRelationShipStatus() != null) {
            String relStatus = Utils.otherUserRelationShipStatus(FriendProfileActivity.this, friendDetail.getVALUES().getRelationShipStatus());
            if (!relStatus.equals("None")) {
                tvRelStatus.setText(relStatus + "");
                tvRelStatus.setVisibility(View.VISIBLE);
            } else {
                tvRelStatus.setVisibility(View.GONE);
            }
        } else {
            tvRelStatus.setVisibility(View.GONE);
        }
        // The distance line is given a fixed 0.00 value and then hidden, so it never shows from
        // this method.
        tvDistanceLocation.setText(" " + 0.00f + " Kms away from current location");
        tvDistanceLocation.setVisibility(View.GONE);

        // Location is shown only when a country name exists; the state name is concatenated in
        // front, so a null state prints as "null, " followed by the country.
        if (friendDetail.getVALUES().getCountryName() != null && !friendDetail.getVALUES().getCountryName().equalsIgnoreCase("")) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(friendDetail.getVALUES().getStateName() + ", " + friendDetail.getVALUES().getCountryName());
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        // A non-empty list is converted with createCopyOfResultBean. Item decorations and the
        // adapter are created only on the first non-empty load; later loads pass the new list
        // through notifyAdapter, so decorations are not added twice.
        recentlyVisitedList = friendDetail.getVALUES().getRESULT();
        if (recentlyVisitedList.size() > 0) {
            listFavModified = createCopyOfResultBean(recentlyVisitedList);
            rvRecentList.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            if (null == recentlyVisitedPlacesAdapter) {
                rvRecentList.addItemDecoration(new RecyclerVerticalSpaceItemDecoration(10));
                rvRecentList.addItemDecoration(new RecyclerItemDecoration(FriendProfileActivity.this));
                recentlyVisitedPlacesAdapter = new RecentlyVisitedPlacesAdapter(FriendProfileActivity.this, listFavModified, fragmentManager);
                rvRecentList.setAdapter(recentlyVisitedPlacesAdapter);
            } else {
                recentlyVisitedPlacesAdapter.notifyAdapter(listFavModified);
            }
        } else {
            // An empty list hides the recycler and shows the "no places" text instead.
            rvRecentList.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
        // The cast requires the bean's image list to be an ArrayList at runtime; a different List
        // type would throw ClassCastException here.
        userImageList = (ArrayList<String>) friendDetail.getVALUES().getVeImg();
        userImageListMinus = new ArrayList<>();
        if (userImageList != null && userImageList.size() != 0) {
            Utils.loadImagesUsingGlide(FriendProfileActivity.this, userImageList.get(0), profileRounded, getResources().getDrawable(R.drawable.signup_placeholder));
            // On the user's own profile the first image is also written to preferences as
            // IMAGE_URL, so other screens reading that key get the current avatar.
            if (friendDetail.getVALUES().getUserId().equalsIgnoreCase(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.IMAGE_URL, "" + userImageList.get(0));
            }

        }
        // Images from index 1 onward feed the pager. For example, 3 images put 2 in the pager; a
        // single image leaves the pager empty, so the static background shows instead.
        if (userImageList != null && userImageList.size() > 0) {
            for (int i = 1; i < userImageList.size(); i++) {
                userImageListMinus.add(userImageList.get(i));
            }
            if (userImageListMinus.size() == 0) {
                imgBackground.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);

                imgLeftArrow.setVisibility(View.GONE);
                imgRightArrow.setVisibility(View.GONE);
            } else if (userImageListMinus.size() == 1) {
                imgLeftArrow.setVisibility(View.GONE);
                imgRightArrow.setVisibility(View.GONE);
                imgBackground.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);

                setListeners();
                imageAdapter = new PagerImageAdapter(FriendProfileActivity.this, userImageListMinus);
                viewPager.setAdapter(imageAdapter);

            } else {
                imgLeftArrow.setVisibility(View.GONE);
                imgRightArrow.setVisibility(View.GONE);
                imgBackground.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                setListeners();
                imageAdapter = new PagerImageAdapter(FriendProfileActivity.this, userImageListMinus);
                viewPager.setAdapter(imageAdapter);

            }


        } else {
            // With no images at all, the background is shown, the pager is hidden and the avatar
            // keeps whatever image it had.
            imgBackground.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);

            imgLeftArrow.setVisibility(View.GONE);
            imgRightArrow.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the full-screen viewer. The pager omits index 0, so "pos" is the pager position plus
     * one; pager page 0 maps to full-list index 1. The list must hold at least one image, because
     * index 0 is read for "image".
     */
    public void openNextViewPager(int position, boolean isProfile) {
        Intent intent = new Intent(FriendProfileActivity.this, ImageViewerActivity.class);
        intent.putExtra("pos", position + 1);
        intent.putExtra("isProfile", isProfile);
        intent.putExtra("list", userImageList);
        intent.putExtra("image", userImageList.get(0));
        startActivity(intent);
    }

    /**
     * Returns the current page shifted by i; for example, page 2 with i = -1 gives 1. ViewPager
     * clamps out-of-range targets to its first or last page.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Copies each profile RESULT into a FriendCheckIn RESULT field by field, keeping the order, so
     * list indexes match between recentlyVisitedList and the copy. An empty input gives an empty
     * list.
     */
    public List<com.briretra.bean.FriendCheckIn.RESULT> createCopyOfResultBean(List<com.briretra.bean.ProfileDetail.RESULT> list) {
        List<com.briretra.bean.FriendCheckIn.RESULT> listFav = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<User> listUsers = new ArrayList<>();

            com.briretra.bean.FriendCheckIn.RESULT result = new com.briretra.bean.FriendCheckIn.RESULT();
            result.setVenueId(list.get(i).getVenueId());
            result.setVenueName(list.get(i).getVenueName());
            // The source's check-in users value becomes the copy's check-in count.
            result.setCheckinCount(list.get(i).getCheckinUsers());
            result.setFavouriteCount(list.get(i).getFavouriteCount());
            result.setVenueImage(list.get(i).getVenueImage());
            result.setVenueAddress(list.get(i).getVenueAddress());
            result.setVenueDescription(list.get(i).getVenueDescription());
            result.setVenueLatitude(list.get(i).getVenueLatitude());
            result.setVenueLongitude(list.get(i).getVenueLongitude());
            result.setVenueRating(list.get(i).getVenueRating());
            result.setCreateDate(list.get(i).getCreateDate());
            result.setCheckInCurrDate(list.get(i).getCheckInCurrDate());
            result.setIsFavourite(list.get(i).getIsFavourite());
            result.setIsCheckin(list.get(i).getIsCheckin());
            // Concatenating with "" turns a null Foursquare id or venue type into the text "null"
            // rather than leaving it null.
            result.setFoursquareId("" + list.get(i).getFoursquareId());
            result.setVenueType("" + list.get(i).getVenueType());
            // Only user id and profile picture are copied per user; when the source has no user
            // list, the copy's user list is left unset instead of empty.
            if (list.get(i).getUsers() != null) {
                for (int j = 0; j < list.get(i).getUsers().size(); j++) {
                    User user = new User();
                    user.setUserId(list.get(i).getUsers().get(j).getUserId());
                    user.setProfilePic(list.get(i).getUsers().get(j).getProfilePic());
                    listUsers.add(user);
                }
                result.setUsers(listUsers);
            }


            listFav.add(result);

        }
        return listFav;


    }

    /**
     * super.onBackPressed is not called, so every back press, including the one that closes the
     * screen, goes through popFragmentsFromStack.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(FriendProfileActivity.this);
        popFragmentsFromStack();
    }

    /**
     * Decides what back does by looking at the back stack. The counter fragments are added without
     * addToBackStack, so with an empty stack either the profile is showing and the screen finishes
     * with a result, or a list fragment fills the container and is removed. Otherwise the top
     * fragment is looked up by a tag equal to the entry's name, which only works when fragments
     * are pushed with the same string as tag and back-stack name.
     */
    public void popFragmentsFromStack() {
        Utils.hideKeyBoard(FriendProfileActivity.this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        } else if (fragmentManager.getBackStackEntryCount() == 0) {
            // A visible scroll view means no list fragment is covering the profile, so back closes
            // the screen and hands "pos" and the current friend status to the caller.
            if (svMain.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            intent.putExtra("pos", mListPos);
            intent.putExtra("friendStatus", friendStatusValue);

            setResult(RESULT_OK, intent);

            finish();
        } else {
            // Restores the profile title, layout and toolbar icons, and removes the list fragment
            // from the hidden container.
            Fragment listFragment = fragmentManager.findFragmentById(R.id.rl_fragment_container);
            if (null != listFragment) {
                fragmentManager.beginTransaction().remove(listFragment).commit();
            }
            setToolbarTitle("" + fullname);
            showActivityLayout();
            if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID).equals(userId)) {
                changeToolbarAccordingToFriendActivity("me");
            } else {
                changeToolbarAccordingToFriendActivity("otherProfile");
            }
        }
    } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof RateFragment) {
        changeToolbarAccordingToVenueDetailFragment();
        getSupportFragmentManager().popBackStack();
        if (isServiceHitNeeded) {
            HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
            if (null != homeVenueDetailsFragment) {
                homeVenueDetailsFragment.hitVenueDetailsService();
            }
        }
    } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof GuestFragment) {
        HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
        if (null != homeVenueDetailsFragment && homeVenueDetailsFragment.isVisible()) {
            changeToolbarAccordingToVenueDetailFragment();
            getSupportFragmentManager().popBackStack();
        } else {
            getSupportFragmentManager().popBackStack();
            FriendPlannedVisitFragment plannedVisitFragment = (FriendPlannedVisitFragment) getSupportFragmentManager().findFragmentByTag(FriendPlannedVisitFragment.class.toString());
            if (null != plannedVisitFragment) {
                plannedVisitFragment.setToolbarTitlePlannedVisit();
            }
        }
    } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof CheckInFragment) {
        changeToolbarAccordingToVenueDetailFragment();
        getSupportFragmentManager().popBackStack();
        if (isServiceHitNeeded) {
            HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
            if (null != homeVenueDetailsFragment) {
                homeVenueDetailsFragment.hitVenueDetailsService();
            }
        }
    } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof HomeVenueDetailsFragment) {
        getSupportFragmentManager().popBackStack();
        FriendPlannedVisitFragment plannedVisitFragment = (FriendPlannedVisitFragment) getSupportFragmentManager().findFragmentByTag(FriendPlannedVisitFragment.class.toString());
        if (null != plannedVisitFragment) {
            plannedVisitFragment.setToolbarTitlePlannedVisit();
        }

        FriendCheckInsFragment checkInsFragment = (FriendCheckInsFragment) getSupportFragmentManager().findFragmentByTag(FriendCheckInsFragment.class.toString());
        if (null != checkInsFragment) {
            checkInsFragment.setToolbarTitleCheckin();
        }

        if (svMain.getVisibility() == View.GONE) {
            setToolbarTitle("" + fullname);
            showActivityLayout();
            if (userId != null) {
                hitServiceProfile();
            }
            if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID).equals(userId)) {
                changeToolbarAccordingToFriendActivity("me");
            } else {
                changeToolbarAccordingToFriendActivity("otherProfile");
            }
        }
    } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof ViewAllVenueReviewFragment) {
        changeToolbarAccordingToVenueDetailFragment();
        getSupportFragmentManager().popBackStack();

    } else {
        // An unrecognised top fragment closes the screen, with the same "pos" and "friendStatus"
        // extras as above.
        Intent intent = new Intent();
        intent.putExtra("pos", mListPos);
        intent.putExtra("friendStatus", friendStatusValue);

        setResult(RESULT_OK, intent);

        finish();
    }
}


    /**
     * One handler for every bound view; the view id picks the action.
     */
    @OnClick({R.id.tv_message, R.id.rl_planned_visit, R.id.img_left_arrow, R.id.img_right_arrow, R.id.profile_rounded, R.id.rl_checkins, R.id.rl_friends, R.id.img_backarrow, R.id.img_search, R.id.img_notify, R.id.tv_accept, R.id.tv_add_friend})
    public void onClick(View view) {

        // The toast appears while the profile has not loaded, but the switch still runs; the
        // counter cases check friendDetail again themselves.
        if (friendDetail == null) {
            Utils.printToast(getResources().getString(R.string.internet_not_available), FriendProfileActivity.this);
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.img_backarrow:
                popFragmentsFromStack();
                break;

            // The arrows step the pager one page back or forward with a smooth scroll, using
            // getItem for the target.
            case R.id.img_left_arrow:
                viewPager.setCurrentItem(getItem(-1), true);
                break;
            case R.id.img_right_arrow:
                viewPager.setCurrentItem(getItem(+1), true);
                break;
            case R.id.img_search:
                changeSearchAccordingToFragment();
                break;
            // Only on the user's own profile does the avatar open the photo manager, with request
            // code 3, which makes onActivityResult request the profile again.
            case R.id.profile_rounded:

                if (userId.equals(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                    intent = new Intent(FriendProfileActivity.this, MultiplePhotosRecyclerActivity.class);
                    startActivityForResult(intent, 3);
                }
                break;
            // The check-ins list replaces the container content, while friends and planned visits
            // are added on top; none of them goes on the back stack, so back removes them through
            // the empty-stack branch of popFragmentsFromStack.
            case R.id.rl_checkins:
                if (friendDetail != null) {
                    // A tile opens its list only when its count from the reply is above zero;
                    // otherwise a "none found" toast is shown.
                    if (friendDetail.getVALUES().getChkInCount() > 0) {
                        showFragmentHideActivity();
                        getSupportFragmentManager().beginTransaction().
                                replace(R.id.rl_fragment_container, new FriendCheckInsFragment(), FriendCheckInsFragment.class.toString()).commit();
                    } else {
                        Utils.printToast(getResources().getString(R.string.no_checkin_found), FriendProfileActivity.this);
                    }
                } else {
                    Utils.printToast(getResources().getString(R.string.try_again), FriendProfileActivity.this);

                }
                break;
            case R.id.rl_friends:
                if (friendDetail != null) {
                    if (friendDetail.getVALUES().getFrndCount() > 0) {
                        showFragmentHideActivity();
                        // The friend list receives the whole FriendDetail through its constructor
                        // plus the display name under "ffName" in its arguments.
                        Fragment newFragment = new FriendFriendListFragment(friendDetail);
                        Bundle bundle = new Bundle();
                        bundle.putString("ffName", fullname);
                        newFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().
                                add(R.id.rl_fragment_container, newFragment, FriendFriendListFragment.class.toString()).commit();
                    } else {
                        Utils.printToast(getResources().getString(R.string.no_frnd_available), FriendProfileActivity.this);
                    }
                } else {
                    Utils.printToast(getResources().getString(R.string.try_again), FriendProfileActivity.this);

                }

                break;
            case R.id.rl_planned_visit:
                if (friendDetail != null) {
                    if (friendDetail.getVALUES().getPlannedVisits() > 0) {
                        showFragmentHideActivity();
                        getSupportFragmentManager().beginTransaction().
                                add(R.id.rl_fragment_container, new FriendPlannedVisitFragment(), FriendPlannedVisitFragment.class.toString()).commit();
                    } else {
                        Utils.printToast(getResources().getString(R.string.no_pv), FriendProfileActivity.this);
                    }
                } else {
                    Utils.printToast(getResources().getString(R.string.try_again), FriendProfileActivity.this);

                }
                break;
            case R.id.img_notify:
                changeSearchFunctionalityAccordingToFragment();
                break;

            // Only status "7" does anything: it sends "3", switches to status "3" at once and
            // redraws the add-friend button, before the server replies.
            case R.id.tv_accept:
                if (friendStatusValue == null) {
                    return;
                }
                String requestStatus = "";
                if (friendStatusValue.equalsIgnoreCase("7")) {
                    requestStatus = "3";
                    friendStatusValue = "3";
                    tvAddFriend.setText(getResources().getString(R.string.add_friend_guest));
                    tvAccept.setVisibility(View.GONE);
                    tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
                }
                if (!requestStatus.equals("")) {
                    acceptFriendRequest(FriendProfileActivity.this, requestStatus, userId, 0);
                }
                break;
            // Add-friend tap table: "3" and "5" send "1" (pending), "2" sends "5", and "7" sends
            // "2" (the unfriend label). A status of "1" only redraws the pending label and sends
            // nothing. The local status and labels change before the reply, and onError does not
            // undo them.
            case R.id.tv_add_friend:
                if (friendStatusValue == null) {
                    return;
                }
                // This local String hides the friendStatus layout field for the rest of this case.
                String friendStatus = "";
                if (friendStatusValue.equalsIgnoreCase("3")) {
                    friendStatus = "1";
                    friendStatusValue = "1";
                    tvAddFriend.setText(getResources().getString(R.string.pending_guest));
                    tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);

                } else if (friendStatusValue.equalsIgnoreCase("2")) {
                    friendStatus = "5";
                    friendStatusValue = "5";
                    tvAccept.setVisibility(View.GONE);
                    tvAddFriend.setText(getResources().getString(R.string.add_friend));
                    tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);

                } else if (friendStatusValue.equalsIgnoreCase("7")) {
                    friendStatus = "2";
                    friendStatusValue = "2";
                    tvAddFriend.setText(getResources().getString(R.string.unfriend));
                    tvAccept.setVisibility(View.GONE);
                    tvAddFriend.setBackgroundResource(R.drawable.friend_btn_drawable);

                } else if (friendStatusValue.equalsIgnoreCase("5")) {
                    friendStatus = "1";
                    friendStatusValue = "1";
                    tvAddFriend.setText(getResources().getString(R.string.pending_guest));
                    tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);

                } else if (friendStatusValue.equalsIgnoreCase("1")) {
                    tvAddFriend.setText(getResources().getString(R.string.pending_guest));
                    tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);
                }

                if (!friendStatus.equals("")) {
                    acceptFriendRequest(FriendProfileActivity.this, friendStatus, userId, 0);
                }
                break;
            // The message text triggers the same action as the search icon.
            case R.id.tv_message:
                changeSearchAccordingToFragment();
                break;
        }

    }

    /*
     * Opens profile editing when no fragment is on the back stack and this is the user's own profile.
     * */
    private void changeFunctionalityAccordingToFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        } else if (fragmentManager.getBackStackEntryCount() == 0) {
            if (userId.equals(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                Intent intent = new Intent(FriendProfileActivity.this, SignUpActivity.class);
                intent.putExtra("editProfile", "Edit");
                // Request code 2 makes onActivityResult restore the own-profile toolbar and
                // request the profile again after editing.
                this.startActivityForResult(intent, 2);
            }
        }
    }

    /*
     * Updates the friend request buttons for the given friend status.
     * */
    private void setFriendStatus(String friendStatusValue) {
        if (friendStatusValue == null) {
            return;
        }
        // The user's own profile never shows the accept or add-friend buttons, whatever status the
        // server sent.
        if (userId.equalsIgnoreCase(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
            tvAccept.setVisibility(View.GONE);
            tvAddFriend.setVisibility(View.GONE);
        } else {
            // Each recognised status sets the button tag to the same string as its label; status
            // values not listed here leave the buttons as they already were.
            if (friendStatusValue.equalsIgnoreCase("3")) {
                mTvMessage.setVisibility(View.GONE);
                imgNotify.setVisibility(View.GONE);

                tvAccept.setVisibility(View.GONE);
                tvAddFriend.setTag(getResources().getString(R.string.add_friend_guest));
                tvAddFriend.setText(getResources().getString(R.string.add_friend_guest));
                tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
            } else if (friendStatusValue.equalsIgnoreCase("2")) {
                tvAccept.setVisibility(View.GONE);
                imgNotify.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.VISIBLE);
                tvAddFriend.setTag(getResources().getString(R.string.unfriend));
                tvAddFriend.setText(getResources().getString(R.string.unfriend));
                tvAddFriend.setBackgroundResource(R.drawable.friend_btn_drawable);
            } else if (friendStatusValue.equalsIgnoreCase("1")) {
                tvAddFriend.setTag(getResources().getString(R.string.pending_guest));
                mTvMessage.setVisibility(View.GONE);
                imgNotify.setVisibility(View.GONE);

                tvAccept.setVisibility(View.GONE);
                tvAddFriend.setText(getResources().getString(R.string.pending_guest));
                tvAddFriend.setBackgroundResource(R.drawable.pending_btn_drawable);
            } else if (friendStatusValue.equalsIgnoreCase("7")) {
                tvAddFriend.setTag(getResources().getString(R.string.accept_guest));
                imgNotify.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.GONE);
                tvAccept.setVisibility(View.VISIBLE);
                tvAccept.setText(getResources().getString(R.string.decline_guest));
                tvAddFriend.setText(getResources().getString(R.string.accept_guest));
                tvAddFriend.setBackgroundResource(R.drawable.accept_button_drawable);
                tvAccept.setBackgroundResource(R.drawable.decline_btn_drawable);
            } else if (friendStatusValue.equalsIgnoreCase("5")) {
                tvAddFriend.setTag(getResources().getString(R.string.add_friend));
                tvAccept.setVisibility(View.GONE);
                tvAddFriend.setText(getResources().getString(R.string.add_friend));
                mTvMessage.setVisibility(View.GONE);
                imgNotify.setVisibility(View.GONE);
                tvAddFriend.setBackgroundResource(R.drawable.submit_button_drawable);
            }
        }
    }

    /*
     * Handles the toolbar search / message action depending on the fragment currently shown.
     * */
    private void changeSearchAccordingToFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        GuestFragment guestFragment = (GuestFragment) getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
        FriendFriendListFragment ffListFragment = (FriendFriendListFragment) getSupportFragmentManager().findFragmentByTag(FriendFriendListFragment.class.toString());
        FriendPlannedVisitFragment plannedVisitFragment = (FriendPlannedVisitFragment) getSupportFragmentManager().findFragmentByTag(FriendPlannedVisitFragment.class.toString());
        FriendCheckInsFragment checkInsFragment = (FriendCheckInsFragment) getSupportFragmentManager().findFragmentByTag(FriendCheckInsFragment.class.toString());
        // With an empty back stack, any list fragment lives in the container outside the back
        // stack, so a visible one gets its search field opened. Otherwise the own profile opens
        // profile editing (request 2), and another user's profile hides the search icon and opens
        // chat.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            if (userId.equals(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                if (ffListFragment != null && ffListFragment.isVisible()) {
                    ffListFragment.openEdittext();
                } else if (plannedVisitFragment != null && plannedVisitFragment.isVisible()) {
                    plannedVisitFragment.openEdittext();
                } else {
                    Intent intent = new Intent(FriendProfileActivity.this, SignUpActivity.class);
                    intent.putExtra("editProfile", "Edit");
                    this.startActivityForResult(intent, 2);
                }
            } else {
                if (ffListFragment != null && ffListFragment.isVisible()) {
                    ffListFragment.openEdittext();
                } else if (checkInsFragment != null && checkInsFragment.isVisible()) {
                    checkInsFragment.openEdittext();
                } else if (plannedVisitFragment != null && plannedVisitFragment.isVisible()) {
                    plannedVisitFragment.openEdittext();
                } else {
                    imgSearch.setVisibility(View.GONE);
                    Intent intent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                    intent.putExtra("display_name", fullname);
                    intent.putExtra("ProfilePic", profilePic);
                    // The chat screen receives the profile id under the key "fiendId", spelled as
                    // it stands; the receiver must read the same key.
                    intent.putExtra("fiendId", userId);
                    startActivity(intent);

                }
            }
        } else if (fragmentManager.getBackStackEntryCount() == 1) {
            if (null != guestFragment && guestFragment.isVisible()) {
                guestFragment.openEdittext();
            } else {

                shareAppOnSocialMedia();

            }
        } else if (fragmentManager.getBackStackEntryCount() == 2 || fragmentManager.getBackStackEntryCount() == 3) {
            if (null != guestFragment && guestFragment.isVisible()) {
                guestFragment.openEdittext();
            }
        }
    }

    /*
     * Handles the toolbar notify action depending on the fragment currently shown.
     * */

    private void changeSearchFunctionalityAccordingToFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        GuestFragment guestFragment = (GuestFragment) getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
        // Unlike the search action, an empty back stack on the own profile opens AddAppFriends,
        // and for other profiles a hidden container goes straight to chat.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            if (userId.equals(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID))) {
                startActivity(new Intent(FriendProfileActivity.this, AddAppFriends.class));
            } else {
                FriendFriendListFragment friendListFragment = (FriendFriendListFragment) getSupportFragmentManager().findFragmentByTag(FriendFriendListFragment.class.toString());
                FriendCheckInsFragment checkInsFragment = (FriendCheckInsFragment) getSupportFragmentManager().findFragmentByTag(FriendCheckInsFragment.class.toString());
                FriendPlannedVisitFragment plannedVisitFragment = (FriendPlannedVisitFragment) getSupportFragmentManager().findFragmentByTag(FriendPlannedVisitFragment.class.toString());
                // While the profile is showing, chat opens; otherwise a visible list fragment gets
                // its search field, and chat is the fallback.
                if (rlFragmentContainer.getVisibility() == View.GONE) {
                    Intent intent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                    intent.putExtra("display_name", fullname);
                    intent.putExtra("ProfilePic", profilePic);
                    intent.putExtra("fiendId", userId);
                    startActivity(intent);
                } else if (friendListFragment != null && friendListFragment.isVisible()) {
                    friendListFragment.openEdittext();
                } else if (checkInsFragment != null && checkInsFragment.isVisible()) {
                    checkInsFragment.openEdittext();
                } else if (plannedVisitFragment != null && plannedVisitFragment.isVisible()) {
                    plannedVisitFragment.openEdittext();
                } else {
                    Intent intent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                    intent.putExtra("display_name", fullname);
                    intent.putExtra("ProfilePic", profilePic);
                    intent.putExtra("fiendId", userId);
                    startActivity(intent);

                }
            }

        } else if (fragmentManager.getBackStackEntryCount() == 1) {
            shareAppOnSocialMedia();
        } else if (fragmentManager.getBackStackEntryCount() == 2 || fragmentManager.getBackStackEntryCount() == 3) {
            if (null != guestFragment && guestFragment.isVisible()) {
                guestFragment.openEdittext();
            }
        }


    }

    /**
     * Called by fragments to put their title in the toolbar and show the back, search and notify
     * icons together.
     */
    public void setToolbarAccordingToFragment(String title) {
        toolbarTitle.setText(title);
        imgSearch.setVisibility(View.VISIBLE);
        imgBackarrow.setVisibility(View.VISIBLE);
        imgNotify.setVisibility(View.VISIBLE);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share category stays set after a share, so every later result is also forwarded to
        // the same SDK client before the request-code checks below run.
        if (sharingType.equalsIgnoreCase("facebook")) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (sharingType.equalsIgnoreCase("twitter")) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);

        }
        // Request 101 comes from a child profile opened by openUsersProfile. Its "pos" was written
        // as numeric text, so openUsersProfile(4, ...) returns "4" and parses to 4; that row's
        // status is then updated in the friend list fragment if it exists. data must be non-null
        // here.
        if (requestCode == 101) {
            String pos = data.getStringExtra("pos");
            int position = Integer.parseInt(pos);
            String status = data.getStringExtra("friendStatus");
            Log.e("position", position + "friend status--" + status);
            FriendFriendListFragment ffListFragment = (FriendFriendListFragment) getSupportFragmentManager().findFragmentByTag(FriendFriendListFragment.class.toString());
            if (ffListFragment != null) {
                ffListFragment.changeStatusGuestList(status, position);
            }

        } else if (requestCode == 2) {
            if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID).equals(userId)) {
                changeToolbarAccordingToFriendActivity("me");
                hitServiceProfile();
            } else {
                changeToolbarAccordingToFriendActivity("otherProfile");
            }

        } else if (requestCode == 3) {
            hitServiceProfile();
        }

        // Result codes 100 and 101 are checked separately from request codes; a child profile
        // finishing with RESULT_OK never matches them.
        if (resultCode == 100) {
            Log.e("Open Guest int", "*******************FRIEND CALLED");
            if (data.getStringExtra("PlannedDate") != null) {
                String plannedDateValue = data.getStringExtra("PlannedDate");

                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager == null) {
                    return;
                } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof HomeVenueDetailsFragment) {
                    HomeVenueDetailsFragment venueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                    if (null != venueDetailsFragment && venueDetailsFragment.isVisible()) {
                        venueDetailsFragment.openGuestWithPlannedVisit(plannedDateValue);
                    }
                } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof GuestFragment) {
                    GuestFragment guestFragment = (GuestFragment) getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
                    if (null != guestFragment && guestFragment.isVisible()) {
                        guestFragment.reloadInCaseOfPlannedVisit(plannedDateValue);
                    }
                }


            }
        } else if (resultCode == 101) {
            if (data.getStringExtra("PlannedDate") != null) {
                String plannedDateValue = data.getStringExtra("PlannedDate");
                HomeVenueDetailsFragment venueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                if (venueDetailsFragment != null && venueDetailsFragment.isVisible()) {
                    venueDetailsFragment.openGuestWithPlannedVisit(plannedDateValue);
                }
            }
        }

    }

    /**
     * The sharingCategory passed in must equal "facebook", ignoring case, or onActivityResult will
     * not forward the login result to callbackManager and the callback below never fires.
     */
    public void shareOnFacebook(final String title, String sharingCategory, final String descriptions, final String image) {
        sharingType = sharingCategory;
        callbackManager = CallbackManager.Factory.create();
        // Logging out first makes the next call ask for publish permission again instead of
        // reusing the previous session.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithPublishPermissions(this,
                Arrays.asList("publish_actions"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The image argument is used as the shared link URL. After the dialog
                        // opens, the top back-stack entry is popped; cancel and error leave the
                        // stack untouched.
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentTitle(title)
                                .setContentUrl(Uri.parse(image))
                                .setContentDescription(descriptions)
                                .build();
                        ShareDialog.show(FriendProfileActivity.this, content);
                        getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });
    }

    /**
     * The sharingCategory passed in must equal "twitter", ignoring case, so that onActivityResult
     * forwards the authorisation result to mTwitterAuthClient.
     */
    public void shareOnTwitter(final String link, String sharingCategory) throws MalformedURLException {
        this.sharingType = sharingCategory;
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(final Result<TwitterSession> twitterSessionResult) {
                TwitterAuthToken authToken = Twitter.getSessionManager().getActiveSession().getAuthToken();

                Intent intent = null;
                // A malformed link only prints the stack trace and skips the composer, but the
                // back stack is still popped below.
                try {
                    intent = new TweetComposer.Builder(FriendProfileActivity.this)
                            .url(new URL(link))
                            .createIntent();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (intent != null) {
                    // The composer uses request code 100, which none of the request-code branches
                    // in onActivityResult handle; with sharingType still "twitter", its result
                    // only goes to the Twitter client.
                    startActivityForResult(intent, 100);
                }

                getSupportFragmentManager().popBackStack();

            }

            @Override
            public void failure(TwitterException twitterException) {
            }
        });
    }

    /**
     * Posts the viewer id, venue id and requested favourite value, and records the row index the
     * request-code 14 reply will edit. It returns false in every case, whether or not a request
     * was sent.
     */
    public boolean hitFavoriteService(String venueId, String venueType, final int value, int position) {

        if (NetworkConnectionCheck.isConnectingToInternet(FriendProfileActivity.this)) {
            Utils.startLoader(FriendProfileActivity.this);
            final RequestParams params = new RequestParams();
            params.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            params.put("venueId", venueId);
            params.put("favouriteStatus", value);
            mModifiedFavPosition = position;
            NetworkConnection.getInstance(FriendProfileActivity.this).serviceHitHeaderAccessToken(this, "https://manage.app.example/api/favourite", params, FriendProfileActivity.this, 14);
        } else {
            Toast.makeText(FriendProfileActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Posts the new request status with code 39; frndId is sent as the profile id preceded by a
     * space character, exactly as built here.
     */
    private void changeFriendUnfriendChange(String friendStatus) {
        if (NetworkConnectionCheck.isConnectingToInternet(FriendProfileActivity.this)) {
            Utils.startLoader(FriendProfileActivity.this);
            final RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("frndId", " " + userId);
            requestParams.put("requestStatus", friendStatus);
            NetworkConnection.getInstance(FriendProfileActivity.this).serviceHitHeaderAccessToken(this, "https://manage.app.example/api/friend", requestParams, FriendProfileActivity.this, 39);
        } else {
            Toast.makeText(FriendProfileActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens this same activity for another user with request code 101; the position goes out as a
     * string and comes back under "pos" together with that user's final friend status.
     */
    public void openUsersProfile(int pos, String userId, String firstName, String profile) {
        Intent intent = new Intent(FriendProfileActivity.this, FriendProfileActivity.class);
        intent.putExtra("pos", "" + pos);
        intent.putExtra("userId", userId);
        intent.putExtra("fullName", firstName);
        intent.putExtra("profilePic", profile);
        startActivityForResult(intent, 101);
    }
}
