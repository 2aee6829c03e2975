package com.briretra.utils;

import java.util.List;

/**
 * Body of the image list update: the user and the image URLs in their new order.
 */
public class UpdateProfileImageRequest {

    private String userId;

    private List<String> veImg;

    public UpdateProfileImageRequest(String userId, List<String> veImg) {
        this.userId = userId;
        this.veImg = veImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getVeImg() {
        return veImg;
    }

    public void setVeImg(List<String> veImg) {
        this.veImg = veImg;
    }
}
