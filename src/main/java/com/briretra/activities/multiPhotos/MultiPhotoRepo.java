/*
 * Wraps two Retrofit calls, one that fetches a venue's photos and one that sends an image update.
 * Each returns a LiveData at once and fills it when the call finishes. Both turn any failure,
 * whether a transport error or an empty body, into null, so observers must treat null as failure
 * and cannot tell the causes apart.
 */
package com.briretra.activities.multiPhotos;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.briretra.bean.MultiPicResponse;
import com.briretra.network.AppRetrofit;
import com.briretra.utils.UpdateProfileImageRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiPhotoRepo {

    /**
     * Each call creates a new MutableLiveData, which stays empty until the enqueue callback runs.
     * setValue is usable here because Retrofit on Android delivers its callbacks on the main
     * thread.
     */
    public LiveData<MultiPicResponse> getMultiPic(String venueID) {
        final MutableLiveData<MultiPicResponse> data = new MutableLiveData<>();
        AppRetrofit.getApiServices().getMultiPic(venueID).enqueue(new Callback<MultiPicResponse>() {
            @Override
            public void onResponse(@NonNull Call<MultiPicResponse> call, @NonNull Response<MultiPicResponse> response) {
                // body() is null for non-2xx HTTP responses, so server errors also reach observers
                // as null.
                if (response != null && response.body() != null) {
                    data.setValue(response.body());
                } else data.setValue(null);

            }

            @Override
            public void onFailure(@NonNull Call<MultiPicResponse> call, @NonNull Throwable t) {
                data.setValue(null);

            }
        });
        return data;


    }


    public LiveData<MultiPicResponse> updateImages(UpdateProfileImageRequest request) {
        final MutableLiveData<MultiPicResponse> data = new MutableLiveData<>();
        // The request is logged as Gson JSON before it is sent.
        Log.d("jsonkey", new Gson().toJson(request));
        AppRetrofit.getApiServices().updateImages(request).enqueue(new Callback<MultiPicResponse>() {
            @Override
            public void onResponse(@NonNull Call<MultiPicResponse> call, @NonNull Response<MultiPicResponse> response) {
                if (response != null && response.body() != null) {
                    data.setValue(response.body());

                } else data.setValue(null);

            }

            @Override
            public void onFailure(@NonNull Call<MultiPicResponse> call, @NonNull Throwable t) {
                data.setValue(null);
            }
        });
        return data;

    }
}
