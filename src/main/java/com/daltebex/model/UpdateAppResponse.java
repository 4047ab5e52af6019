package com.daltebex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app-update check (JSON): status "1" when the answer holds the latest version number.
 */
public class UpdateAppResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("version_number")
    @Expose
    private String versionNumber;

    public String getStatus() {
        return status;
    }

    public String getVersionNumber() {
        return versionNumber;
    }
}
