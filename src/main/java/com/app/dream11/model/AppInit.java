package com.app.dream11.model;

import java.io.Serializable;

/** The app-init answer: the update policy and the texts of the update prompt. */
public class AppInit implements Serializable {
    private final VersionUpdateModel versionUpdateModel;
    private final String upgradeMessageTitle;
    private final String upgradeDescription;
    private final String imageUrl;
    private final String appUrl;

    public AppInit(VersionUpdateModel versionUpdateModel, String upgradeMessageTitle, String upgradeDescription, String imageUrl, String appUrl) {
        this.versionUpdateModel = versionUpdateModel;
        this.upgradeMessageTitle = upgradeMessageTitle;
        this.upgradeDescription = upgradeDescription;
        this.imageUrl = imageUrl;
        this.appUrl = appUrl;
    }

    public VersionUpdateModel getVersionUpdateModel() {
        return versionUpdateModel;
    }

    public String getUpgradeMessageTitle() {
        return upgradeMessageTitle;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
