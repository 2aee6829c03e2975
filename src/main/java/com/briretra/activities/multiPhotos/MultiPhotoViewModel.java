/*
 * A thin ViewModel that forwards to a single MultiPhotoRepo. Every call starts a new request and
 * returns a new LiveData, so calling a method twice sends two requests.
 */
package com.briretra.activities.multiPhotos;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.briretra.bean.MultiPicResponse;
import com.briretra.utils.UpdateProfileImageRequest;

public class MultiPhotoViewModel extends ViewModel {

    MultiPhotoRepo repo = new MultiPhotoRepo();

    public LiveData<MultiPicResponse> getMultiPic(String venueId) {
        return repo.getMultiPic(venueId);
    }

    public LiveData<MultiPicResponse> updateImages(UpdateProfileImageRequest image) {
        return repo.updateImages(image);
    }

}
