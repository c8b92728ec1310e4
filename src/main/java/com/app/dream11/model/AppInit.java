package com.app.dream11.model;

import java.io.Serializable;

/** The server's answer to /init/v3: start-up data of the app (update policy, update prompt texts, app URL). */
public class AppInit implements Serializable {
    private VersionUpdateModel versionUpdateModel;
    private String upgradeMessageTitle;
    private String upgradeDescription;
    private String imageUrl;
    private String appUrl;

    public AppInit() {
    }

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
