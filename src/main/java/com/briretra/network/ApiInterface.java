package com.briretra.network;

import com.briretra.bean.MultiPicResponse;
import com.briretra.utils.UpdateProfileImageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit calls of the photo editor.
 */
public interface ApiInterface {

    /**
     * The user's images; the argument is the user id.
     */
    @GET("api/getimage")
    Call<MultiPicResponse> getMultiPic(@Query("userId") String userId);

    /**
     * Replaces the user's images with the ordered list in the request.
     */
    @POST("api/uploadimg")
    Call<MultiPicResponse> updateImages(@Body UpdateProfileImageRequest request);
}
