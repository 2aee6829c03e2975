/*
 * Sends the app's form, multipart and GET requests through one shared loopj AsyncHttpClient. Each
 * public method creates a fresh ResponseHandler for its request code, resolves the URL through
 * NetworkConstants.resolveUrl and, for the token variants, attaches the header from tokenHeaders.
 * Success, failure, cancel and an exception thrown synchronously by the client all go to
 * deliverResponse or deliverError. An atomic flag there lets only the first of these reach the
 * listener.
 */
package com.briretra.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.briretra.utils.AppSharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * Sends the app's requests to the server. Every request ends in exactly one callback on the main
 * thread, with the request code unchanged: HTTP 2xx gives onResponse with the body, anything else
 * gives onError with a user message.
 */
public class NetworkConnection {

    private static final String TAG = "NetworkConnection";

    private static final String ACCESS_TOKEN_HEADER = "accessToken";

    private static NetworkConnection networkConnection;

    private final Context mContext;

    private final AsyncHttpClient client;

    private NetworkConnection(Context context) {
        // The application context is kept so that the static singleton never holds on to the
        // activity that first asked for it.
        mContext = context.getApplicationContext();
        client = new AsyncHttpClient();
    }

    /**
     * Only the first caller's context is used; the context passed on later calls is ignored.
     */
    public static synchronized NetworkConnection getInstance(Context context) {
        if (networkConnection == null) {
            networkConnection = new NetworkConnection(context);
        }
        return networkConnection;
    }

    /**
     * POST form without the access token.
     */
    public void serviceHit(Context context, String url, RequestParams params, NetworkResponseListener listener, int requestCode) {
        post(url, params, false, listener, requestCode);
    }

    /**
     * POST form with the access token header.
     */
    public void serviceHitHeaderAccessToken(Context context, String url, RequestParams params, NetworkResponseListener listener, int requestCode) {
        post(url, params, true, listener, requestCode);
    }

    /**
     * Multipart POST with the access token header.
     */
    public void multipartServiceHitWithAccessToken(Context context, String url, RequestParams params, NetworkResponseListener listener, int requestCode) {
        if (params != null) {
            // Forces a multipart/form-data body even when the params hold only plain fields. Null
            // params skip this and are posted as they are.
            params.setForceMultipartEntityContentType(true);
        }
        post(url, params, true, listener, requestCode);
    }

    /**
     * GET with the access token header; the url already carries its query.
     */
    public void hitGETServiceWithAccessToken(Context context, String url, NetworkResponseListener listener, int requestCode) {
        ResponseHandler handler = new ResponseHandler(listener, requestCode);
        try {
            // No RequestParams are passed, so the query already in the url is sent unchanged.
            // tokenHeaders may return null, in which case no header is added.
            client.get(mContext, NetworkConstants.resolveUrl(url), tokenHeaders(), null, handler);
        } catch (Exception e) {
            Log.e(TAG, "GET " + url + " failed: " + e);
            // Without this call the listener would never hear back when the client throws before
            // sending. A null status selects the connection message.
            handler.deliverError(null);
        }
    }

    private void post(String url, RequestParams params, boolean withToken, NetworkResponseListener listener, int requestCode) {
        ResponseHandler handler = new ResponseHandler(listener, requestCode);
        try {
            // The null content type leaves the type to the entity that loopj builds from params.
            client.post(mContext, NetworkConstants.resolveUrl(url), withToken ? tokenHeaders() : null, params, null, handler);
        } catch (Exception e) {
            Log.e(TAG, "POST " + url + " failed: " + e);
            handler.deliverError(null);
        }
    }

    /**
     * The access token header, read from the preferences on every request; null when there is no
     * token.
     */
    private static Header[] tokenHeaders() {
        String accessToken = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.ACCESS_TOKEN);
        if (accessToken == null) {
            return null;
        }
        return new Header[]{new BasicHeader(ACCESS_TOKEN_HEADER, accessToken)};
    }

    /**
     * Receives loopj's result on its pool thread and hands it once to the listener on the main
     * thread.
     */
    private static class ResponseHandler extends AsyncHttpResponseHandler {

        private final NetworkResponseListener listener;

        private final int requestCode;

        /**
         * Covers the case where more than one of onSuccess, onFailure, onCancel or the catch in
         * the public methods fires for one request: only the first result is delivered.
         */
        private final AtomicBoolean delivered = new AtomicBoolean(false);

        ResponseHandler(NetworkResponseListener listener, int requestCode) {
            // true makes loopj run these callbacks on its pool thread rather than on the calling
            // thread's looper. For that reason both deliver methods post to the main looper
            // themselves.
            super(true);
            this.listener = listener;
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // A status outside 200 to 299 that still reaches onSuccess is turned into an error, so
            // onResponse only ever sees 2xx bodies.
            if (statusCode >= 200 && statusCode < 300) {
                deliverResponse(bodyText(responseBody));
            } else {
                deliverError(statusCode);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Log.e(TAG, "Request " + requestCode + " failed, status " + statusCode + ": " + error);
            // Status 0, meaning no response arrived, maps to the connection message in
            // deliverError; any other status maps to the generic message.
            deliverError(statusCode);
        }

        @Override
        public void onCancel() {
            // A cancelled request still ends in exactly one callback, carrying the connection
            // message.
            deliverError(null);
        }

        private void deliverResponse(final String response) {
            // The first delivery flips the flag; every later attempt returns here and posts
            // nothing.
            if (!delivered.compareAndSet(false, true)) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResponse(response, requestCode);
                    }
                }
            });
        }

        void deliverError(Integer statusCode) {
            if (!delivered.compareAndSet(false, true)) {
                return;
            }
            final String message;
            // Examples: deliverError(null) after a throw or a cancel, and deliverError(0) after a
            // dropped connection, give the connection text; deliverError(500) gives the generic
            // text.
            if (statusCode == null || statusCode == 0) {
                message = "Unable to connect to the server. Please check your internet connection and try again.";
            } else {
                message = "Something went wrong. Please try again.";
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(message, requestCode);
                    }
                }
            });
        }

        /**
         * A null body reaches onResponse as an empty string. UTF-8 is a charset every Java runtime
         * must support, so the catch branch does not run.
         */
        private static String bodyText(byte[] responseBody) {
            if (responseBody == null) {
                return "";
            }
            try {
                return new String(responseBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return new String(responseBody);
            }
        }
    }
}
