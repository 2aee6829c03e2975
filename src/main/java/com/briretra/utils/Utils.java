package com.briretra.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briretra.activities.FriendProfileActivity;
import com.briretra.activities.HomeActivity;
import com.briretra.activities.SearchActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: toasts, the loader, the keyboard, images, dates and
 * addresses.
 */
public class Utils {

    private static final String TAG = "Utils";

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static ProgressDialog progressDialog;

    public static void printToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the progress dialog on the activity, unless it is already showing there or the
     * activity is finishing.
     */
    public static void startLoader(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing() && progressDialog.getOwnerActivity() == activity) {
                return;
            }
            dismissLoader();
        }
        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "startLoader: " + e);
            progressDialog = null;
        }
    }

    /**
     * Hides the progress dialog if one is showing.
     */
    public static void stopLoader(Activity activity) {
        dismissLoader();
    }

    private static void dismissLoader() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "stopLoader: " + e);
            }
            progressDialog = null;
        }
    }

    public static void hideKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void loadImagesUsingGlide(Context context, String url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).thumbnail(0.5f).crossFade().dontAnimate()
                .placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * As loadImagesUsingGlide, but the drawable shows only when the load fails.
     */
    public static void loadImagesUsingGlideWithoutPlaceholder(Context context, String url, ImageView imageView, Drawable errorDrawable) {
        Glide.with(context).load(url).thumbnail(0.5f).crossFade().dontAnimate()
                .error(errorDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Names the screen hosting a shared fragment: "data" for SearchActivity, "home" for
     * HomeActivity, "fProfile" for FriendProfileActivity, otherwise "".
     */
    public static String detectInstance(Activity activity) {
        if (activity instanceof SearchActivity) {
            return "data";
        } else if (activity instanceof HomeActivity) {
            return "home";
        } else if (activity instanceof FriendProfileActivity) {
            return "fProfile";
        }
        return "";
    }

    /**
     * Moves the focus to the next box once a character is typed in this one.
     */
    public static void changeFocusToNext(EditText from, final EditText to) {
        from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    to.requestFocus();
                }
            }
        });
    }

    /**
     * Age in whole years of someone born on the given day (month 1-12).
     */
    public static int getAge(int year, int day, int month) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        if (currentMonth < month || (currentMonth == month && currentDay < day)) {
            age--;
        }
        return age;
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Display date ("21 May 2019") of a yyyy-MM-dd date or date-time; the input itself when it
     * cannot be read.
     */
    public static String displayDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed);
        } catch (Exception e) {
            Log.e(TAG, "displayDate: " + e);
            return date;
        }
    }

    /**
     * A UTC yyyy-MM-dd HH:mm:ss date-time in local time, same format.
     */
    public static String getDateTimeFromUTC(String utcDateTime) {
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = utcFormat.parse(utcDateTime);
            SimpleDateFormat localFormat = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US);
            localFormat.setTimeZone(TimeZone.getDefault());
            return localFormat.format(date);
        } catch (Exception e) {
            Log.e(TAG, "getDateTimeFromUTC: " + e);
            return utcDateTime;
        }
    }

    /**
     * The day (dd-MM-yy) of a local yyyy-MM-dd HH:mm:ss date-time; null when it cannot be read.
     */
    public static String parseDateddMMyyCurrent(String dateTime) {
        Date date = parseDateTime(dateTime);
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat("dd-MM-yy", Locale.US).format(date);
    }

    /**
     * Whether a dd-MM-yy day from parseDateddMMyyCurrent is today.
     */
    public static boolean compareDate(String day) {
        return day != null && day.equals(new SimpleDateFormat("dd-MM-yy", Locale.US).format(new Date()));
    }

    /**
     * Time label ("03:45 PM") of a local yyyy-MM-dd HH:mm:ss date-time.
     */
    public static String parseTimeChat(String dateTime) {
        Date date = parseDateTime(dateTime);
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
    }

    /**
     * Date label ("21 May 2019") of a local yyyy-MM-dd HH:mm:ss date-time.
     */
    public static String parseFormattedDate(String dateTime) {
        Date date = parseDateTime(dateTime);
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
    }

    private static Date parseDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(dateTime);
        } catch (ParseException e) {
            Log.e(TAG, "parseDateTime: " + e);
            return null;
        }
    }

    /**
     * Asks the user to turn on GPS when it is off; the settings screen is opened for result 1.
     */
    public static void checkLocation(final Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            gpsEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            Log.e(TAG, "checkLocation: " + e);
        }
        if (!gpsEnabled && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage("Your location is turned off. Please turn on location to find places near you.")
                    .setCancelable(false)
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Label of a relationship status: codes "1" to "4" (or the labels themselves) give Single,
     * Married, In a relationship and Complicated; anything else gives "None".
     */
    public static String otherUserRelationShipStatus(Context context, String relationShipStatus) {
        String[] labels = {"Single", "Married", "In a relationship", "Complicated"};
        String status = relationShipStatus == null ? "" : relationShipStatus.trim();
        for (int i = 0; i < labels.length; i++) {
            if (status.equals(String.valueOf(i + 1)) || status.equalsIgnoreCase(labels[i])) {
                return labels[i];
            }
        }
        return "None";
    }

    /**
     * Looks up the address of the user's location in the background, stores it as ADDRESS and
     * sends it to the handler.
     */
    public static void getAddressFromLocation(double latitude, double longitude, Context context, Handler handler) {
        lookUpAddress(latitude, longitude, context, handler, AppSharedPreferences.PREF_KEY.ADDRESS);
    }

    /**
     * Looks up the address of a venue's location in the background, stores it as
     * VENUE_LOCATION_ADDRESS and sends it to the handler.
     */
    public static void getAddressOfLocation(double latitude, double longitude, Context context, Handler handler) {
        lookUpAddress(latitude, longitude, context, handler, AppSharedPreferences.PREF_KEY.VENUE_LOCATION_ADDRESS);
    }

    /**
     * Geocodes on a new thread. A found address is stored under the key and sent as message 1 with
     * the bundle key "address"; otherwise message 0 is sent and the key is left as it was.
     */
    private static void lookUpAddress(final double latitude, final double longitude, final Context context, final Handler handler, final AppSharedPreferences.PREF_KEY key) {
        new Thread() {
            @Override
            public void run() {
                String result = null;
                try {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address address = addressList.get(0);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            if (address.getAddressLine(i) == null) {
                                continue;
                            }
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append(address.getAddressLine(i));
                        }
                        if (sb.length() == 0 && address.getLocality() != null) {
                            sb.append(address.getLocality());
                        }
                        if (sb.length() > 0) {
                            result = sb.toString();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to connect to Geocoder: " + e);
                } finally {
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    if (result != null) {
                        AppSharedPreferences.putString(key, result);
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("address", result);
                        message.setData(bundle);
                    } else {
                        message.what = 0;
                    }
                    message.sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Receives the address found by getAddressFromLocation.
     */
    public static class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            Log.d(TAG, "Address: " + locationAddress);
        }
    }
}
