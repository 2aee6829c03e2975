package com.briretra.network;

/**
 * Callback of a NetworkConnection request. Exactly one of the two methods is called per request,
 * on the main thread, with the request code the caller passed in.
 */
public interface NetworkResponseListener {

    /**
     * The server answered with HTTP 2xx; response is the raw body.
     */
    void onResponse(String response, int requestCode);

    /**
     * The request failed or the server answered with a non-2xx status; error is user text.
     */
    void onError(String error, int requestCode);
}
