/*
 * Hosts the main signed-in screen: a navigation drawer with a profile header, a content frame
 * whose fragments are swapped or stacked, and a toolbar whose title and icons follow whichever
 * fragment is on top. onCreate starts ChatService, sends the stored push token, builds the drawer
 * header and menu from shared preferences, loads HomeFragment (with a linked venue when the launch
 * Intent carries one), and then wires the drawer toggle. Drawer clicks replace the root fragment
 * and record which one it is in selectedFragmentFromDrawer. Back navigation, toolbar clicks and
 * activity results find the top fragment by using the last back stack entry's name as a fragment
 * tag, so fragments pushed on the stack must use one string for both, as the notification screen
 * does here. Network replies arrive in onResponse, matched by the request code passed with each
 * call.
 */
package com.briretra.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.briretra.adapters.SideMenuAdapter;
import com.briretra.bean.favoritebean.FavoriteVenueBaseBean;
import com.briretra.fragments.ChangePasswordFragment;
import com.briretra.fragments.CheckInFragment;
import com.briretra.fragments.FavouriteFragment;
import com.briretra.fragments.FeedbackFragment;
import com.briretra.fragments.FriendFragment;
import com.briretra.fragments.GuestFragment;
import com.briretra.fragments.GuestFragment2;
import com.briretra.fragments.HomeFragment;
import com.briretra.fragments.HomeVenueDetailsFragment;
import com.briretra.fragments.MyInvite;
import com.briretra.fragments.MyPlannedFragment;
import com.briretra.fragments.NotificationFragment;
import com.briretra.fragments.RateAppFragment;
import com.briretra.fragments.RateFragment;
import com.briretra.fragments.SettingsFragment;
import com.briretra.fragments.ViewAllVenueReviewFragment;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.services.ChatService;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

/**
 * Loads the side menu with the notification icon.
 */
public class HomeActivity extends AppBaseLocationActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * variables for loading side menu
     */
    @BindView(R.id.left_drawer_list)
    ListView leftDrawerList;
    @BindView(R.id.left_drawer)
    LinearLayout leftDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    /**
     * Created in onCreate only after the drawer list listener is set. disablingDrawerLayout,
     * setFragmentTitle and the back handling all dereference it, so none of them may run before
     * that point in onCreate.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Built in setData over mArray, so the adapter reads the same selection map that onItemClick
     * rewrites before it calls notifyDataSetChanged.
     */
    private SideMenuAdapter mAdapter;
    private String[] SideMenuTitle;
    private View mHeaderView;
    /**
     * Records which drawer root is showing, so back handling and search results can restore its
     * toolbar: 1 is home, 2 planned visits, 5 favourites and 7 friends. The invites and settings
     * entries leave it unchanged.
     */
    public int selectedFragmentFromDrawer = 1;
    private CircleImageView mProfileImage;
    private TextView mUserName, mUserAgeGender, mUserlocation, mRelStatus;
    private LinearLayout llAddress;
    /**
     * When true, leaving the Rate or CheckIn screen makes the venue details screen beneath it
     * reload from the server.
     */
    public boolean isServiceHitNeeded = false;
    /**
     * Set by shareOnFacebook or shareOnTwitter. onActivityResult compares it without regard to
     * case to decide which SDK receives the result. It starts empty, so before any share neither
     * SDK gets results.
     */
    private String sharingType = "";
    /**
     * Selection state for each side menu row, keyed by row index. In onCreate it is filled from
     * the side_panel array with only index 0 true, so the first row starts out highlighted.
     */
    private SparseArray<Boolean> mArray = new SparseArray<>();
    private TwitterAuthClient mTwitterAuthClient;
    private CallbackManager callbackManager;
    private LocationManager manager;
    /**
     * Set by the first back press on a root screen and cleared by a Handler 3000 ms later, so only
     * a second press inside that window closes the activity.
     */
    private Boolean doubleBackPressedOnce = false;
    /**
     * Starts at 1 and is incremented on the first non-null location. Because onLocationChanged
     * only acts while it equals 1, only that first fix is saved and triggers a featured venue
     * reload.
     */
    private int hitServiceIfLatLngChanges = 1;
    public String openFragment;
    /**
     * The same Intent that starts ChatService in onCreate is handed to stopService in onDestroy,
     * so the service runs for as long as this activity lives.
     */
    private Intent service;

    /**
     * Decodes the input with Base64.DEFAULT and builds a UTF-8 string from the bytes. If the UTF-8
     * charset is reported unsupported, the stack trace is printed and null is returned.
     */
    public static String fromBase64(String str) {
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must run before anything touches the injected views. drawerLayout,
        // leftDrawerList and the toolbar views are all used further down this method.
        ButterKnife.bind(this);
        manager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Kept in a field so onDestroy can stop the same service.
        service = new Intent(HomeActivity.this, ChatService.class);
        startService(service);

        // Token updating
        updatingToken();

        // init side
        SideMenuTitle = getResources().getStringArray(R.array.side_panel);
        // Seeds one selection entry per menu title. Only index 0 is true, so the first row is
        // drawn as selected.
        for (int i = 0; i < SideMenuTitle.length; i++) {
            if (i == 0)
                mArray.put(i, true);
            else
                mArray.put(i, false);
        }

        // The header is inflated without a parent and added to the list before setData attaches
        // the adapter, the order that older ListView versions require for headers. It also shifts
        // every menu row down by one list position.
        mHeaderView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.header, null);
        leftDrawerList.addHeaderView(mHeaderView);
        mHeaderView.setPadding(0, 0, 0, 0);

        // setting default toolbar setting for Home screen
        toolbarTitle.setText(getResources().getString(R.string.home_txt));
        // setData assigns mProfileImage and the other header views, so it has to run before the
        // click listener below is attached to mProfileImage. It also commits the first
        // HomeFragment.
        setData();
        settingToolbarForHome();

        // A tap on the header photo closes the drawer if it is open and opens this user's own
        // profile screen.
        mProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout != null && drawerLayout.isDrawerOpen(leftDrawer)) {
                    drawerLayout.closeDrawer(leftDrawer);
                }

                Intent intent = new Intent(HomeActivity.this, FriendProfileActivity.class);
                // The profile screen is fed the stored user id, name and image URL, plus a
                // myProfile flag of "me", rather than another user's data.
                intent.putExtra("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
                intent.putExtra("fullName", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.NAME));
                intent.putExtra("profilePic", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL));
                intent.putExtra("myProfile", "me");
                startActivity(intent);
            }
        });

        leftDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Because the header sits at list position 0, the menu rows start at position 1.
                // Positions 2 and 7 open SearchActivity (position 2 with a people filter) under
                // request code 2 instead of swapping a fragment. They lock the drawer, hide its
                // indicator, and return before the selection map is touched.
                if (position == 2) {
                    Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                    intent.putExtra("ShowPeopleSelected", "FromSideMenuFriend");
                    startActivityForResult(intent, 2);
                    disablingDrawerLayout();
                    actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                    return;
                } else if (position == 7) {
                    Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                    startActivityForResult(intent, 2);
                    disablingDrawerLayout();
                    actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                    return;
                }

                // Converts the clicked list position to adapter indexes by subtracting one for the
                // header row. For example, position 3 marks index 2 true and every other index
                // false.
                for (int i = 0; i < SideMenuTitle.length; i++) {
                    if (i == position) {
                        mArray.put(i - 1, true);
                    } else {
                        mArray.put(i - 1, false);
                    }

                    // Index 7 is forced on its own: it is true only when position 8 was clicked
                    // and false for every other click, whatever the loop wrote there.
                    if (position == 8) {
                        mArray.put(7, true);
                    } else {
                        mArray.put(7, false);
                    }

                }
                // Redraws the rows so the highlight follows the map that was just rewritten.
                mAdapter.notifyDataSetChanged();

                // The drawer is closed before the new fragment is committed, so the content change
                // shows once the drawer slides away.
                if (drawerLayout.isDrawerOpen(leftDrawer)) {
                    drawerLayout.closeDrawer(leftDrawer);
                }

                // Every branch replaces the content frame's root fragment with a plain replace
                // that is not added to the back stack. An unlisted position only updates the
                // highlight and closes the drawer.
                switch (position) {
                    case 1:// When home is clicked
                        // Setting toolbar according to Home
                        selectedFragmentFromDrawer = 1;
                        // Home also calls changeToolbarAccordingToHomeActivity so its toolbar
                        // icons come back.
                        setToolbarTitle(getResources().getString(R.string.home_txt));
                        changeToolbarAccordingToHomeActivity();
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment(), HomeFragment.class.toString()).commit();

                        break;

                    // Planned visits sets code 2 but only changes the title text. It does not call
                    // changeToolbarAccordingToHomeActivity as the home and favourites branches do.
                    case 3: // When my planned visits is clicked
                        selectedFragmentFromDrawer = 2;
                        toolbarTitle.setText(R.string.my_planned_visits);
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new MyPlannedFragment(), MyPlannedFragment.class.toString()).commit();
                        break;

                    // Favourites uses code 5, which back handling and search results map to the
                    // my_favourite_venues title.
                    case 4:
                        selectedFragmentFromDrawer = 5;
                        setToolbarTitle(getResources().getString(R.string.my_favourite_venues));
                        changeToolbarAccordingToHomeActivity();
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FavouriteFragment(), FavouriteFragment.class.toString()).commit();

                        break;

                    // Friends uses code 7. Back handling maps that code to the my_friends title
                    // and calls changeToolbarAccordingToInviteFragment.
                    case 5: // My Friends
                        selectedFragmentFromDrawer = 7;
                        toolbarTitle.setText(getResources().getString(R.string.my_friends));
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new FriendFragment(), FriendFragment.class.toString()).commit();
                        break;

                    // My invites does not change selectedFragmentFromDrawer, so back handling
                    // later restores whichever root code was set before.
                    case 6: // My invites
                        toolbarTitle.setText(getResources().getString(R.string.my_invite));
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new MyInvite(), MyInvite.class.toString()).commit();
                        break;

                    // Settings also leaves selectedFragmentFromDrawer unchanged. Its sub-screens
                    // return here through the Feedback, RateApp and ChangePassword branches of
                    // popFragmentsFromStack.
                    case 8:
                        toolbarTitle.setText(getResources().getString(R.string.setting_menu));
                        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment(), SettingsFragment.class.toString()).commit();
                        break;

                }
            }
        });

        // Links the drawer to the toolbar's hamburger icon. Opening the drawer refreshes the
        // header from preferences, so values changed on other screens appear without a restart.
        actionBarDrawerToggle = new ActionBarDrawerToggle(HomeActivity.this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The header is refreshed before super runs, so the views are already updated when
                // the open event finishes.
                updateData();
                super.onDrawerOpened(drawerView);
            }
        };

        // syncState runs after the listener is set so the indicator matches the drawer's current
        // open or closed state.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // When launched from a notification, the notification list is added on top of the
        // HomeFragment that setData just committed. It goes on the back stack under its class
        // name, so a back press removes it and the home screen shows again.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("Notification")) {
            changeToolbarAccordingToNotification(getResources().getString(R.string.notification_txt));
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            imgBackarrow.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new NotificationFragment(), NotificationFragment.class.toString()).addToBackStack(NotificationFragment.class.toString()).commit();
        }

        // A launch whose ChatActivity extra equals "PushMessage" (ignoring case) resets the unread
        // message count on the server.
        if (getIntent().getStringExtra("ChatActivity") != null && getIntent().getStringExtra("ChatActivity").equalsIgnoreCase("PushMessage")) {
            hitMessageCountService();
        }

    }

    /**
     * Resets the unread message count on the server
     */
    private void hitMessageCountService() {
        // Without a connection nothing is sent and no reply arrives. The request code 64 passed
        // with the call selects the matching branch of onResponse.
        if (NetworkConnectionCheck.isConnectingToInternet(HomeActivity.this)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
            requestParams.put("action", "updatemsgcount");
            NetworkConnection.getInstance(HomeActivity.this).serviceHitHeaderAccessToken(HomeActivity.this, "https://manage.venues.example/api/settings", requestParams, HomeActivity.this, 64);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ChatService started in onCreate before the activity is torn down.
        stopService(service);
        super.onDestroy();
    }

    private void requestPermission() {
        // Asks only when fine location is not yet granted, and only on Android M or newer, where
        // runtime permissions exist.
        if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //ask for permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 4 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Hands a fragment's own request (the venue's call) on to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android gives when the request is interrupted, counts
        // as a denial and shows the toast.
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("PERMISSION GRANTED", "LOCATION PERMISSION");
            } else {
                Utils.printToast(getResources().getString(R.string.marsh_location_permission_deny), HomeActivity.this);
            }
        }
    }

    /**
     * setting toolbar Setting for Home
     */
    private void settingToolbarForHome() {

        // enabling it
        enablingDrawerLayout();
        // Home mode shows the notification bell and hides the back arrow and the search icon.
        imgBackarrow.setVisibility(View.GONE);
        imgNotify.setVisibility(View.VISIBLE);
        imgNotify.setImageResource(R.drawable.ic_home_notification);
        // The badge appears only when the stored count is above zero. A count of 3, for instance,
        // is shown as the text "3".
        if (AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT) > 0) {
            mTVNotifyCount.setVisibility(View.VISIBLE);
            mTVNotifyCount.setText("" + AppSharedPreferences.getInt(AppSharedPreferences.PREF_KEY.NOTIFICATION_COUNT));
        } else {
            mTVNotifyCount.setVisibility(View.GONE);
        }
        imgSearch.setVisibility(View.GONE);
    }

    /**
     * Setting toolbar according to Others Fragment according when pushed on Back Stack
     */
    public void settingToolbarForOthersFragment(String title) {

        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        toolbarTitle.setText("" + title);
        imgBackarrow.setVisibility(View.VISIBLE);
        imgNotify.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
    }

    /**
     * Runs each time the drawer opens. It looks the header views up again and rewrites them from
     * shared preferences. Unlike setData, it shows the placeholder when no image URL is stored and
     * it never touches llAddress.
     */
    private void updateData() {
        mProfileImage = (CircleImageView) mHeaderView.findViewById(R.id.profile_image);
        mUserName = (TextView) mHeaderView.findViewById(R.id.username);
        mUserAgeGender = (TextView) mHeaderView.findViewById(R.id.gender);
        mUserlocation = (TextView) mHeaderView.findViewById(R.id.location);
        mRelStatus = (TextView) mHeaderView.findViewById(R.id.relationship_status);

        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB) != null && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB).equals("") && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB).equals("null")) {
            // As in setData, the literal text "null" counts as no birth date. Otherwise DOB must
            // hold three dash-separated integers, or parseInt throws NumberFormatException. The
            // parts go to getAge in the order 0, 2, 1; for example, "1990-05-21" gives
            // getAge(1990, 21, 5).
            String age = "" + Utils.getAge(Integer.parseInt(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB).split("-")[0]), Integer.parseInt(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB).split("-")[2]), Integer.parseInt(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB).split("-")[1]));
            mUserAgeGender.setText("Age - " + age + " years");
        } else {
            mUserAgeGender.setVisibility(View.GONE);
        }

        mUserName.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.NAME));
        mRelStatus.setVisibility(View.GONE);
        // The location line needs a non-empty state. The country is appended after a comma without
        // any check, so a missing country still prints beside the state.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE) != null && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE).equals("")) {
            mUserlocation.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE) + ", " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY));
            mUserlocation.setVisibility(View.VISIBLE);
        } else {
            mUserlocation.setVisibility(View.GONE);
        }

        // Glide only runs when an image URL is stored. Otherwise the placeholder is set as the
        // view's background.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL) != null && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL).equals("")) {
            Glide.with(HomeActivity.this).load(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL)).thumbnail(0.5f).crossFade().dontAnimate().placeholder(R.drawable.signup_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(mProfileImage);
        } else {
            mProfileImage.setBackgroundResource(R.drawable.signup_placeholder);
        }
    }

    /**
     * Setting the Header while side menu view
     */
    private void setData() {
        // Runs once from onCreate. It fills the drawer header, attaches the side menu adapter and
        // commits the first HomeFragment.
        mProfileImage = (CircleImageView) mHeaderView.findViewById(R.id.profile_image);
        mUserName = (TextView) mHeaderView.findViewById(R.id.username);
        mUserAgeGender = (TextView) mHeaderView.findViewById(R.id.gender);
        mUserlocation = (TextView) mHeaderView.findViewById(R.id.location);
        mRelStatus = (TextView) mHeaderView.findViewById(R.id.relationship_status);
        llAddress = (LinearLayout) mHeaderView.findViewById(R.id.ll_address);

        // DOB is reused: after the check below it holds the computed age as text instead of the
        // stored date.
        String DOB = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.DOB);
        if (DOB != null && !DOB.equals("") && !DOB.equals("null")) {
            DOB = String.valueOf(Utils.getAge(Integer.parseInt(DOB.split("-")[0]), Integer.parseInt(DOB.split("-")[2]), Integer.parseInt(DOB.split("-")[1])));
            mUserAgeGender.setText("Age - " + DOB + " years");
        } else {
            mUserAgeGender.setVisibility(View.GONE);
        }

        mUserName.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.NAME));
        // This second step overwrites the text set above. With a valid date the label ends as, for
        // example, "Age - 33" without "years". With an empty or "null" value DOB is still
        // non-null, so the hidden view's text becomes "Age - " followed by that value.
        if (DOB == null) {
            mUserAgeGender.setVisibility(View.GONE);
        } else {
            mUserAgeGender.setText("Age - " + DOB);
        }

        mRelStatus.setVisibility(View.GONE);
        // Unlike updateData, this also toggles the llAddress container together with the location
        // text.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE) != null && !AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE).equals("")) {
            llAddress.setVisibility(View.VISIBLE);
            mUserlocation.setText(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.STATE) + ", " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY));
            mUserlocation.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
            mUserlocation.setVisibility(View.GONE);
        }

        // Glide is called even when no image URL is stored, so the profile drawable placeholder
        // shows in that case.
        Glide.with(HomeActivity.this).load(AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.IMAGE_URL)).thumbnail(0.5f).crossFade().dontAnimate().placeholder(R.drawable.sign_up_user_profile_drawable).diskCacheStrategy(DiskCacheStrategy.ALL).into(mProfileImage);

        // The adapter gets the titles, the normal and selected icon arrays and mArray, and it
        // draws each row's state from that shared map.
        mAdapter = new SideMenuAdapter(HomeActivity.this, SideMenuTitle, getResources().obtainTypedArray(R.array.side_panel_image), getResources().obtainTypedArray(R.array.side_panel_image_selected), mArray);
        leftDrawerList.setAdapter(mAdapter);

        String venueType = null;
        String venueId = null;
        // A launch carrying the FromLink extra passes VenueType and VenueId on to HomeFragment.
        // Arguments are attached only when VenueId is present.
        if (getIntent().hasExtra("FromLink")) {
            venueType = getIntent().getStringExtra("VenueType");
            venueId = getIntent().getStringExtra("VenueId");
        }
        HomeFragment homeFragment = new HomeFragment();
        if (venueId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("VenueId", venueId);
            bundle.putString("VenueType", venueType);
            homeFragment.setArguments(bundle);
        }
        // Plain replace with no back stack entry, so this HomeFragment is the root that
        // popFragmentsFromStack falls back to.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, homeFragment, HomeFragment.class.toString()).commit();
    }

    /**
     * The keyboard is hidden first for every bound view. rl_main has no case below, so tapping it
     * only hides the keyboard.
     */
    @OnClick({R.id.img_notify, R.id.img_search, R.id.img_backarrow, R.id.rl_main})
    public void onClick(View view) {
        Utils.hideKeyBoard(HomeActivity.this);
        switch (view.getId()) {

            case R.id.img_notify: // When notify icon is clicked
                changeNotificationIconAsPerFragment();
                break;
            case R.id.img_search:
                changeSearchFunctionalityAccordingToFragment();
                break;

            case R.id.img_backarrow:
                popFragmentsFromStack();
                break;

        }
    }

    /**
     * Change functionality according to search fragment
     */
    private void changeSearchFunctionalityAccordingToFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;

        // On a root screen, a visible friends or invites list opens its own search field. Any
        // other root screen opens SearchActivity with request code 2 and locks the drawer until
        // the result comes back.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            FriendFragment friendFragment = (FriendFragment) getSupportFragmentManager().findFragmentByTag(FriendFragment.class.toString());
            MyInvite myInviteFragment = (MyInvite) getSupportFragmentManager().findFragmentByTag(MyInvite.class.toString());
            if (friendFragment != null && friendFragment.isVisible()) {
                friendFragment.openEdittext();
            } else if (myInviteFragment != null && myInviteFragment.isVisible()) {
                myInviteFragment.openEdittext();
            } else {
                Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                startActivityForResult(intent, 2);
                disablingDrawerLayout();
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            }
        } else {

            // The top fragment is found by using the last back stack entry's name as a tag. Only
            // the two guest screens react, so search does nothing on any other pushed screen.
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            if (fragment instanceof GuestFragment) {
                ((GuestFragment) getSupportFragmentManager().findFragmentByTag("" + GuestFragment.class.toString())).openEdittext();
            } else if (fragment instanceof GuestFragment2) {
                ((GuestFragment2) getSupportFragmentManager().findFragmentByTag("" + GuestFragment2.class.toString())).openEdittext();
            }
        }
    }

    /**
     * Change notification functionality according to Fragments
     */
    private void changeNotificationIconAsPerFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;

        // On a root screen the bell adds the notification list on top and locks the drawer.
        // commitAllowingStateLoss keeps the commit from throwing if the state has already been
        // saved.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            disablingDrawerLayout();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new NotificationFragment(), NotificationFragment.class.toString()).addToBackStack(NotificationFragment.class.toString()).commitAllowingStateLoss();
            return;
        }
        // On a stacked screen the same icon shares content when venue details is on top, and does
        // nothing otherwise.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        if (fragment instanceof HomeVenueDetailsFragment) shareAppOnSocialMedia();
    }

    /**
     * method calling when back arrow is clicked or hardwarebackkey pressed
     */
    public void popFragmentsFromStack() {
        // Shared by the toolbar back arrow and the hardware back key. It hides the keyboard, then
        // either exits on a double press at a root screen or pops the top fragment and restores
        // the toolbar for what lies beneath it.
        Utils.hideKeyBoard(HomeActivity.this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) return;
        // HomeScreen is my starting screen
        if (fragmentManager.getBackStackEntryCount() == 0) {

            // A second press within the 3000 ms window lets super handle the back press and then
            // calls finish.
            if (doubleBackPressedOnce) {
                super.onBackPressed();
                finish();
                return;
            }

            this.doubleBackPressedOnce = true;
            Utils.printToast(getResources().getString(R.string.tap_back_button), this);

            // Clears the flag after 3000 ms. A press at 1 s followed by one at 2 s exits, while a
            // press at 1 s followed by one at 5 s only shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackPressedOnce = false;
                }
            }, 3000);

        } else {   // when any sub fragment is on back stack
            // The top fragment is looked up by the name of the last back stack entry, so this
            // relies on each pushed fragment using that same string as its tag.
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            // Java binds && tighter than ||. So this matches venue details at any depth, or a
            // guest screen only when it is the sole entry, meaning it sits directly on a root
            // screen.
            if (fragment instanceof HomeVenueDetailsFragment || fragment instanceof GuestFragment2 && fragmentManager.getBackStackEntryCount() == 1 || fragment instanceof GuestFragment && fragmentManager.getBackStackEntryCount() == 1) {
                // when normal fragment is in back stack like Home/My planned/friends/my Favourite
                enablingDrawerLayout();
                // popBackStack is asynchronous, so the count and entries read right after it still
                // include the entry being popped.
                getSupportFragmentManager().popBackStack();
                // Because the pop has not run yet, a count of 2 with a notification list at index
                // 0 means the notification screen shows after this pop, so its toolbar is restored
                // instead of the root one.
                if (fragmentManager.getBackStackEntryCount() == 2 && fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName()) instanceof NotificationFragment) {
                    changeToolbarAccordingToNotification(getResources().getString(R.string.notification_txt));
                } else {
                    // Restores the toolbar of the drawer root that selectedFragmentFromDrawer
                    // names. Codes 1, 2 and 5 use home mode with their own title.
                    if (selectedFragmentFromDrawer == 1) {
                        setToolbarTitle(getResources().getString(R.string.home_txt));
                        settingToolbarForHome();
                    } else if (selectedFragmentFromDrawer == 5) {
                        setToolbarTitle(getResources().getString(R.string.my_favourite_venues));
                        settingToolbarForHome();
                    } else if (selectedFragmentFromDrawer == 2) {
                        // Coming back to planned visits also reloads that list, but only if the
                        // fragment is found and visible.
                        MyPlannedFragment myPlannedFragment = (MyPlannedFragment) getSupportFragmentManager().findFragmentByTag(MyPlannedFragment.class.toString());
                        setToolbarTitle(getResources().getString(R.string.my_planned_visits));
                        settingToolbarForHome();
                        if (myPlannedFragment != null && myPlannedFragment.isVisible()) {
                            myPlannedFragment.hitMyPlannedVisitsService();
                        }
                    } else if (selectedFragmentFromDrawer == 7) {
                        // Code 7 reloads invites when a MyInvite fragment exists, then applies the
                        // friends title and the invite toolbar.
                        MyInvite myInviteFragment = (MyInvite) getSupportFragmentManager().findFragmentByTag(MyInvite.class.toString());
                        if (myInviteFragment != null) myInviteFragment.getInvites();
                        setToolbarTitle(getResources().getString(R.string.my_friends));
                        changeToolbarAccordingToInviteFragment();
                    }
                    // The root screen gets its hamburger back, and the back arrow is hidden again.
                    actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                    imgBackarrow.setVisibility(View.GONE);
                }
            } else if (fragment instanceof NotificationFragment) {
                // Leaving the Notification screen
                enablingDrawerLayout();
                // Leaving notifications restores the root toolbar the same way as above, but
                // without the planned visits reload.
                getSupportFragmentManager().popBackStack();
                if (selectedFragmentFromDrawer == 1) {
                    setToolbarTitle(getResources().getString(R.string.home_txt));
                    settingToolbarForHome();
                } else if (selectedFragmentFromDrawer == 5) {
                    setToolbarTitle(getResources().getString(R.string.my_favourite_venues));
                    settingToolbarForHome();
                } else if (selectedFragmentFromDrawer == 2) {
                    setToolbarTitle(getResources().getString(R.string.my_planned_visits));
                    settingToolbarForHome();
                } else if (selectedFragmentFromDrawer == 7) {
                    MyInvite myInviteFragment = (MyInvite) getSupportFragmentManager().findFragmentByTag(MyInvite.class.toString());
                    if (myInviteFragment != null) myInviteFragment.getInvites();
                    setToolbarTitle(getResources().getString(R.string.my_friends));
                    changeToolbarAccordingToInviteFragment();
                }
                actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                imgBackarrow.setVisibility(View.GONE);
            } else if (fragment instanceof RateFragment) {
                // When You are at Rate screen and hit back then you land to Venue Detail
                disablingDrawerLayout();
                // The Rate and CheckIn screens sit above venue details, so the drawer stays locked
                // and the toolbar switches to venue detail mode.
                getSupportFragmentManager().popBackStack();
                if (isServiceHitNeeded) {
                    // As the pop is still pending, count minus 2 names the entry under the rate
                    // screen, which is cast to venue details and reloaded. With stack [details,
                    // rate], count is 2, so index 0, the details entry, is used.
                    HomeVenueDetailsFragment venueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName());
                    venueDetailsFragment.hitVenueDetailsService();
                }
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                toolbarIconsVisibilityGone();
                changeToolbarAccordingToVenueDetailFragment();
            } else if (fragment instanceof GuestFragment2 || fragment instanceof GuestFragment) {
                // When You are at Guest screen and hit back then then you land to Venue Detail
                disablingDrawerLayout();
                // Deeper guest screens are popped back to venue details, which keeps the drawer
                // locked.
                getSupportFragmentManager().popBackStack();
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                toolbarIconsVisibilityGone();
                changeToolbarAccordingToVenueDetailFragment();
            } else if (fragment instanceof CheckInFragment) {
                // Same return path as the Rate screen, including the optional reload of the
                // details beneath.
                disablingDrawerLayout();
                getSupportFragmentManager().popBackStack();
                if (isServiceHitNeeded) {
                    HomeVenueDetailsFragment venueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName());
                    venueDetailsFragment.hitVenueDetailsService();
                }
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                toolbarIconsVisibilityGone();
                changeToolbarAccordingToVenueDetailFragment();
            } else if (fragment instanceof ViewAllVenueReviewFragment) {
                // When You are at View all venue review screen and hit back then then you land to Venue Detail
                disablingDrawerLayout();
                // Leaving the full review list returns to venue details without reloading it.
                getSupportFragmentManager().popBackStack();
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                toolbarIconsVisibilityGone();
                changeToolbarAccordingToVenueDetailFragment();
            } else if (fragment instanceof FeedbackFragment) {
                // If you are in my feedback/rate /Change password screen and hit back then you land to Settings screen
                toolbarIconsVisibilityGone();
                // Leaving the feedback, rate-app or change-password screens unlocks the drawer,
                // shows the hamburger again and sets the settings title. The three branches differ
                // only in the order of these calls.
                enablingDrawerLayout();
                getSupportFragmentManager().popBackStack();
                actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                setToolbarTitle(getResources().getString(R.string.setting_menu));
            } else if (fragment instanceof RateAppFragment) {
                toolbarIconsVisibilityGone();
                enablingDrawerLayout();
                actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                getSupportFragmentManager().popBackStack();
                setToolbarTitle(getResources().getString(R.string.setting_menu));
            } else if (fragment instanceof ChangePasswordFragment) {
                toolbarIconsVisibilityGone();
                enablingDrawerLayout();
                actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                getSupportFragmentManager().popBackStack();
                setToolbarTitle(getResources().getString(R.string.setting_menu));
            }
        }
    }

    /**
     * Setting Toolbar title
     */
    public void setFragmentTitle(String title) {

        // Switches to a pushed-screen toolbar: the hamburger is hidden and the back arrow shown.
        // The drawer lock is not changed here.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        toolbarTitle.setText(title);
        imgBackarrow.setVisibility(View.VISIBLE);
    }

    /**
     * Share Venue on twitter
     */
    public void shareOnTwitter(final String deepLink, String sharingType) throws MalformedURLException {

        // Stored first so that onActivityResult sends the login result to mTwitterAuthClient.
        this.sharingType = sharingType;
        mTwitterAuthClient = new TwitterAuthClient();
        // authorize starts the Twitter login flow. Its result comes back through onActivityResult,
        // which forwards it to this client because sharingType was set just above.
        mTwitterAuthClient.authorize(HomeActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                TwitterAuthToken authToken = session.getAuthToken();
                Intent intent = null;
                try {
                    // A malformed deep link is only logged, which leaves intent null, so no
                    // composer starts but the back stack is still popped.
                    intent = new TweetComposer.Builder(HomeActivity.this).url(new URL(deepLink)).createIntent();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // The tweet composer is started with request code 100.
                if (intent != null)
                    startActivityForResult(intent, 100);

                // Popping the back stack after a successful login closes whatever screen is on
                // top, whether or not a composer was started.
                getSupportFragmentManager().popBackStack();

            }

            // A failed login does nothing here: no message is shown and nothing is popped.
            @Override
            public void failure(TwitterException e) {
            }
        });
    }

    /**
     * onlocation changed we will get notified here
     */
    @Override
    public void onLocationChanged(Location location) {
        // super runs first for every update, but this class only acts on the first non-null one.
        super.onLocationChanged(location);
        // For example, the first fix at 12.5, 77.6 stores "12.5" and "77.6" and raises the counter
        // to 2, so later fixes skip this block.
        if (location != null && hitServiceIfLatLngChanges == 1) {// api hit only for the first location received
            hitServiceIfLatLngChanges = hitServiceIfLatLngChanges + 1;
            // Coordinates are stored as text made by string concatenation for other screens to
            // read.
            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LAT, "" + location.getLatitude());
            AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.CURRENT_LNG, "" + location.getLongitude());

            // Showing address from lat lng
            Utils.getAddressFromLocation(location.getLatitude(), location.getLongitude(), getApplicationContext(), new Utils.GeocoderHandler());

            // The featured venue list reloads only if HomeFragment exists and is visible.
            // Otherwise the saved coordinates are used whenever that list is next loaded.
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
            if (homeFragment != null && homeFragment.isVisible()) {
                homeFragment.hitFeaturedVenueService(0, false);
            }
        }
    }

    /**
     * Handles results of the activities started from this activity
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Several independent checks follow, so one result can match more than one of them, for
        // example request code 2 together with result code 2.
        super.onActivityResult(requestCode, resultCode, data);

        // Each SDK receives the raw result only while the matching share is in progress.
        // callbackManager and mTwitterAuthClient are created by the share methods, so sharingType
        // has to be set there first.
        if (sharingType.equalsIgnoreCase("facebook")) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (sharingType.equalsIgnoreCase("twitter")) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }

        // Request code 1 re-runs the location check after the location settings screen returns.
        if (requestCode == 1) {// Location setting result
            Utils.checkLocation(HomeActivity.this);
        }

        // Request code 6 reloads planned visits when that fragment exists.
        if (requestCode == 6) {  // setting planned on result planned visits date
            MyPlannedFragment plannedFragment = (MyPlannedFragment) getSupportFragmentManager().findFragmentByTag(MyPlannedFragment.class.toString());
            if (plannedFragment != null) {
                plannedFragment.hitMyPlannedVisitsService();
            }
        }

        // Result code 2 refreshes a venue details fragment found by its class tag, then puts the
        // toolbar back into home mode with the hamburger. It sets a title only for codes 1, 5 and
        // 2.
        if (resultCode == 2) {  //Pushing from  search venue to venue detail then when upon coming back updating
            HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
            if (homeVenueDetailsFragment != null)
                homeVenueDetailsFragment.hitVenueDetailsService();
            settingToolbarForHome();
            actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            if (selectedFragmentFromDrawer == 1) {
                toolbarTitle.setText(getResources().getString(R.string.home_txt));
            } else if (selectedFragmentFromDrawer == 5) {
                toolbarTitle.setText(getResources().getString(R.string.my_favourite_venues));
            } else if (selectedFragmentFromDrawer == 2) {
                toolbarTitle.setText(getResources().getString(R.string.my_planned_visits));
            }
        }

        // Result code 100 carries a PlannedDate. data is read without a null check, so this branch
        // expects the returning activity to send an Intent.
        if (resultCode == 100) {
            Log.e("Update", "###########################in main");
            Log.e("Open Guest int ", "*******************FRIEND CALLED");
            // The date goes to whichever fragment is on top: venue details opens guests with it,
            // while a guest screen reloads with it. A different top fragment ignores it.
            if (data.getStringExtra("PlannedDate") != null) {
                String plannedDate = data.getStringExtra("PlannedDate");
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager == null) return;

                // Reading entry count minus 1 expects at least one back stack entry at this point.
                if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof HomeVenueDetailsFragment) {
                    HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                    if (homeVenueDetailsFragment != null && homeVenueDetailsFragment.isVisible()) {
                        homeVenueDetailsFragment.openGuestWithPlannedVisit(plannedDate);
                    }
                } else if (fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()) instanceof GuestFragment) {
                    GuestFragment guestFragment = (GuestFragment) getSupportFragmentManager().findFragmentByTag(GuestFragment.class.toString());
                    if (guestFragment != null && guestFragment.isVisible())
                        guestFragment.reloadInCaseOfPlannedVisit(plannedDate);
                }

            }
        } else if (resultCode == 101) { // Venue planned visits result Venue details
            // Result code 101 passes the planned date only to venue details, and only when that
            // screen is visible.
            if (data.getStringExtra("PlannedDate") != null) {
                String plannedDate = data.getStringExtra("PlannedDate");
                HomeVenueDetailsFragment homeVenueDetailsFragment = (HomeVenueDetailsFragment) getSupportFragmentManager().findFragmentByTag(HomeVenueDetailsFragment.class.toString());
                if (homeVenueDetailsFragment != null && homeVenueDetailsFragment.isVisible()) {
                    homeVenueDetailsFragment.openGuestWithPlannedVisit(plannedDate);
                }
            }
        }

        if (requestCode == 101) {// Friend profile to guest screen
            // Request code 101 comes from openUsersProfile, which sent the position as text. It is
            // parsed back to an int, so the returned "pos" must be a valid integer.
            int position = Integer.parseInt(data.getStringExtra("pos"));
            String status = data.getStringExtra("friendStatus");
            Log.e("position", position + "friend status--" + status);
            // The guest list updates that row's friend status when a GuestFragment2 exists.
            GuestFragment2 guestFragment2 = (GuestFragment2) getSupportFragmentManager().findFragmentByTag(GuestFragment2.class.toString());
            if (guestFragment2 != null)
                guestFragment2.changeStatusGuestList(status, position);
        }

    }

    /**
     * Openup the facebook sdk to ask for permission for publish on facebook share.
     * This function cannot get success/failure response since it's a sharing calls which is part of there SDK
     */
    public void shareOnFacebook(final String messages, String sharingType, final String descriptions, String deepLinkingUrl, final String URL) {

        // Stored first so that onActivityResult hands the login result to the new callbackManager.
        this.sharingType = sharingType;
        // A fresh CallbackManager is made on each share, and onActivityResult forwards to it.
        callbackManager = CallbackManager.Factory.create();
        // Logging out first makes every share ask for the publish_actions permission again.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));
        // Only a successful login shows the share dialog and pops the top screen. Cancel and error
        // do nothing.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // The dialog uses the messages text as the title, the URL string parameter as the
                // link and descriptions as the body.
                ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle(messages).setContentUrl(Uri.parse(URL)).setContentDescription(descriptions).build();
                ShareDialog.show(HomeActivity.this, content);

                getSupportFragmentManager().popBackStack();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });
    }

    /**
     * Overriding method for Hardware back press key
     */
    @Override
    public void onBackPressed() {
        // The hardware back key takes the same path as the toolbar back arrow, so leaving the
        // activity also needs the double press.
        popFragmentsFromStack();
    }

    /**
     * method to disablingDrawerLayout
     */
    public void disablingDrawerLayout() {
        // Locking closed also hides the indicator. enablingDrawerLayout only unlocks, so its
        // callers turn the indicator back on themselves.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * method to enablingDrawerLayout
     */
    public void enablingDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Open user's profile
     */
    public void openUsersProfile(int position, String userId, String name, String userImage) {

        // Starts the profile screen under request code 101 so the friend status it returns can
        // update the guest list row at this position.
        Intent intent = new Intent(HomeActivity.this, FriendProfileActivity.class);
        // Every extra is sent as text. A null argument arrives as the string "null".
        intent.putExtra("pos", "" + position);
        intent.putExtra("userId", "" + userId);
        intent.putExtra("fullName", "" + name);
        intent.putExtra("profilePic", "" + userImage);
        startActivityForResult(intent, 101);
    }

    /**
     * Token updation of device
     */
    private void updatingToken() {

        // The call is made only when a push token is stored and a connection is available.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.FCM_DEVICE_TOKEN) != null) {
            if (NetworkConnectionCheck.isConnectingToInternet(HomeActivity.this)) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("userId", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.USERID));
                // The value sent is the stored token with a single space in front of it.
                requestParams.put("deviceToken", " " + AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.FCM_DEVICE_TOKEN));
                requestParams.put("action", "updatetoken");
                // Request code 63 marks this reply for onResponse.
                NetworkConnection.getInstance(HomeActivity.this).serviceHitHeaderAccessToken(HomeActivity.this, "https://manage.venues.example/api/settings", requestParams, HomeActivity.this, 63);
            }
        }
    }

    @Override
    public void onResponse(String response, int requestedCode) {

        // A null response is ignored. Otherwise the request code chooses how the reply is parsed
        // and handled.
        if (response != null) {
            try {
                if (requestedCode == 63) {

                    FavoriteVenueBaseBean responseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    // The reply to the token update is parsed, but no status code leads to any
                    // action.
                    switch (responseBean.getCODE()) {

                        case 200:
                        case 401:
                            break;
                        case 402:

                            break;
                        case 403:
                            break;
                        case 404:
                            break;
                        case 500:
                            break;
                        default:
                            break;
                    }

                } else if (requestedCode == 64) {
                    // The reply to the message count reset uses the same bean type.
                    FavoriteVenueBaseBean responseBean = new ObjectMapper().readValue(response, FavoriteVenueBaseBean.class);
                    switch (responseBean.getCODE()) {

                        case 200:
                            // A 200 reply clears the unread badge on HomeFragment, but only while
                            // that fragment is visible.
                            HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.toString());
                            if (fragment != null && fragment.isVisible()) {
                                fragment.removeMessageCount();
                            }
                            break;
                        case 500:
                            break;
                        default:
                            break;
                    }
                }
            } catch (IOException e) {
                // A parse failure is only logged, so a malformed reply leaves the screen
                // unchanged.
                e.printStackTrace();
            }
        }
    }
}
