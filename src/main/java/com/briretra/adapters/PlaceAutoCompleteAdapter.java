/*
 * Suggests place descriptions for typed text by querying the Google Places autocomplete web
 * service. getFilter's performFiltering runs on the Filter's worker thread and calls autocomplete
 * there. publishResults then swaps the new list into resultList on the UI thread and notifies the
 * list view. Until the first results arrive, resultList is null and getCount reports 0.
 */
package com.briretra.adapters;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.briretra.network.NetworkConstants;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceAutoCompleteAdapter extends ArrayAdapter implements Filterable {
    private static final String LOG_TAG = "Google Places Autocomplete";
    private final static String API_KEY = "YOUR_PLACES_API_KEY";
    /**
     * The request URL is built as base + "/autocomplete" + "/json" + "?key=" + key + "&input=" +
     * encoded text. The whole URL then goes through NetworkConstants.resolveUrl.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";
    /**
     * Written only in publishResults. getItem reads it without a null check, so it is valid only
     * for positions below getCount.
     */
    private ArrayList<String> resultList;
    private Context context = null;

    public PlaceAutoCompleteAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    @Override
    public int getCount() {
        if(resultList!=null){
            return resultList.size();   
        }
        else {
            return 0;
        }
    }

    @Override
    public String getItem(int position) {
        return resultList.get(position);
    }

    /**
     * Returns null when the URL is malformed or the connection fails. If the JSON fails to parse
     * before the list is made, it also returns null. If a prediction lacks a description, it
     * returns only the descriptions read up to that prediction. The local resultList shadows the
     * field, so this method never changes what the adapter shows.
     */
    public ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            String apiKey = "?key=" + API_KEY;
            // The input is URL-encoded as UTF-8, so "a b" is sent as "a+b".
            String inputParam = "&input=" + URLEncoder.encode(input, "utf8");
            URL url = new URL(NetworkConstants.resolveUrl(sb.toString() + apiKey + inputParam));
            conn = (HttpURLConnection) url.openConnection();
            // Reading the body of a response with an error status throws an IOException, which the
            // catch below logs before returning null.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // Only the count actually read is appended, so a short final chunk adds no stale
            // characters from the buffer.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            Log.e(LOG_TAG, "Error processing Places API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error connecting to Places API", e);
            return null;
        } finally {
            // The finally block runs even after the returns in the catch blocks, so the connection
            // is closed on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            Log.d("yo", jsonResults.toString());
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            ArrayList<String> predictionJsonList = new ArrayList<String>(predsJsonArray.length());
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                predictionJsonList.add(predsJsonArray.getJSONObject(i).toString());
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Cannot process JSON results", e);
        }

        return resultList;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves the results empty (count 0) and resultList unchanged.
                // The list is only handed over here; publishResults swaps it in on the UI thread.
                if (constraint != null) {
                    ArrayList<String> list = autocomplete(constraint.toString());
                    filterResults.values = list;
                    // A null list from a failed request counts as 0 results.
                    filterResults.count = list != null ? list.size() : 0;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // resultList changes here, right before the notify. Empty results invalidate so
                // the dropdown hides.
                if (constraint != null) {
                    // A null constraint keeps the previous list rather than clearing it.
                    resultList = (ArrayList<String>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }
}
