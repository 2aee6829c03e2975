/*
 * Tests HomeActivity with Alice logged in, a stored state, country and device token, fine location
 * granted and GPS enabled in the shadow LocationManager. The main test launches with a chat-push
 * extra and walks one sequence: feed load, drawer header, a first simulated fix in Mumbai that
 * reloads the feed, the token and unread count reaching the stub server, each drawer row, toolbar
 * search and notifications, and double back to exit. Two short tests cover a denied location
 * permission and a birth date stored as the text "null". storedDeviceToken reads the stub server's
 * fields by reflection.
 */
package com.briretra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briretra.Harness;
import com.briretra.R;
import com.briretra.fragments.FavouriteFragment;
import com.briretra.fragments.FriendFragment;
import com.briretra.fragments.MyInvite;
import com.briretra.fragments.MyPlannedFragment;
import com.briretra.fragments.NotificationFragment;
import com.briretra.fragments.SettingsFragment;
import com.briretra.utils.AppSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** The home screen's drawer, toolbar, back handling, first location fix, token upload and unread count. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Harness.server();
        Harness.logIn("1", "Alice Adams", "token-alice");
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.STATE, "Delhi");
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY, "India");
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.FCM_DEVICE_TOKEN, "fcm-alice-device");
        // Permission and an enabled GPS provider are set before any activity is built, so each
        // test starts from a device that can report a fix.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static boolean shows(HomeActivity home, String text) {
        // Only texts inside content_frame count, so matches in the drawer or toolbar are ignored.
        return Harness.texts(home.findViewById(R.id.content_frame)).contains(text);
    }

    private static String title(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString().trim();
    }

    private static void openRow(HomeActivity home, int position) {
        ListView drawer = home.findViewById(R.id.left_drawer_list);
        // Rows are clicked by list position with a null view; position 0 is the header checked in
        // the test, so menu rows start at 1.
        drawer.performItemClick(null, position, position);
        // A short settle lets the fragment transaction commit before the caller looks the fragment
        // up by tag.
        Harness.settle(100);
    }

    @Test
    public void drawerToolbarFirstFixTokenAndUnreadCount() throws Exception {
        // Launching with ChatActivity set to PushMessage is what the later unread-count check
        // depends on.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("ChatActivity", "PushMessage");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        Harness.waitFor(() -> shows(home, "Connaught Plaza Hotel"));

        // drawer header from the stored user
        View header = ((ListView) home.findViewById(R.id.left_drawer_list)).getChildAt(0);
        assertTrue(Harness.texts(header).contains("Alice Adams"));
        assertTrue(Harness.texts(header).contains("Delhi, India"));

        // the first fix (Mumbai) is stored and the feed reloads for it
        Location mumbai = new Location(LocationManager.GPS_PROVIDER);
        mumbai.setLatitude(18.9430);
        mumbai.setLongitude(72.8238);
        mumbai.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(mumbai);
        Harness.waitFor(() -> shows(home, "Marine Bay Hotel") && !shows(home, "Connaught Plaza Hotel"));
        // The latitude is stored as text, with 18.9430 saved as "18.943".
        assertEquals("18.943", AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.CURRENT_LAT));

        // the device token reached the server, and the chat push reset the unread count there
        Harness.waitFor(() -> "fcm-alice-device".equals(storedDeviceToken()));
        // MESSAGECOUNT is read from a fresh api/venue request, so this is the server's count, not
        // the screen's.
        Harness.waitFor(() -> Harness.post("api/venue", "token-alice", "userId", "1").contains("\"MESSAGECOUNT\":\"0\""));

        // each drawer row opens its screen
        openRow(home, 3);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(MyPlannedFragment.class.toString()));
        assertEquals("My Planned Visits", title(home));
        openRow(home, 4);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(FavouriteFragment.class.toString()));
        openRow(home, 6);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(MyInvite.class.toString()));
        openRow(home, 8);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.toString()));
        openRow(home, 2);
        Intent search = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("FromSideMenuFriend", search.getStringExtra("ShowPeopleSelected"));
        // Feeding back result code 2 for the search request finishes it before the next row is
        // opened.
        Shadows.shadowOf(home).receiveResult(search, 2, null);
        openRow(home, 5);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(FriendFragment.class.toString()));

        // toolbar search on My Friends opens its search field
        home.findViewById(R.id.img_search).performClick();
        Harness.settle(100);
        // The search field belongs to the friends list that row 5 just opened.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_search_friend).getVisibility());

        // notifications icon pushes the list; back returns to the drawer screen
        openRow(home, 1);
        Harness.waitFor(() -> shows(home, "Marine Bay Hotel"));
        home.findViewById(R.id.img_notify).performClick();
        Harness.settle(100);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(NotificationFragment.class.toString()));
        home.onBackPressed();
        Harness.settle(100);
        // Back pops the notification list, leaving an empty back stack and the Home title.
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Home", title(home));

        // at the root, back twice exits
        home.onBackPressed();
        // The first back at the root only shows a warning toast; the second one finishes the
        // activity.
        assertEquals("Tap back again to exit", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedLocationPermissionIsToldToTheUser() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The permission callback is called directly with request code 4 and a denial, as the
        // system would call it after the dialog.
        home.onRequestPermissionsResult(4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission was denied, so venues near you cannot be shown.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthDateStoredAsNullShowsNoAgeWhenTheDrawerOpens() {
        // The literal text "null" is stored as the birth date, not an absent value.
        AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.DOB, "null");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Harness.settle(100);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View header = ((ListView) home.findViewById(R.id.left_drawer_list)).getChildAt(0);
        // For that stored date, the header's gender view must be GONE.
        assertEquals(View.GONE, header.findViewById(R.id.gender).getVisibility());
    }

    /** The device token the stub server holds for Alice (it has no path that reads it back). */
    private static String storedDeviceToken() throws Exception {
        // Harness keeps the stub in a static field, so the owner is null; the users map is then
        // read with the Integer key 1, not the string id.
        Object stub = field(Harness.class, null, "server");
        Object store = field(stub.getClass(), stub, "store");
        Object alice = ((Map<?, ?>) field(store.getClass(), store, "users")).get(1);
        Object token = field(alice.getClass(), alice, "deviceToken");
        // A null token passes through and others are trimmed, so the wait keeps failing until the
        // upload arrives.
        return token == null ? null : token.toString().trim();
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, and setAccessible lifts
        // the access check for non-public ones.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
