package com.app.dream11.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The update policy the init call returns: which versions are supported, recommended, latest. */
public class VersionUpdateModel implements Serializable {
    private int minimumSupportedVersion;
    private int recommendedVersion;
    private int latestVersion;
    private Integer percentage;
    private List<Integer> forceUpdateVersions = new ArrayList<>();

    public VersionUpdateModel(int minimumSupportedVersion, int recommendedVersion, int latestVersion, Integer percentage) {
        this.minimumSupportedVersion = minimumSupportedVersion;
        this.recommendedVersion = recommendedVersion;
        this.latestVersion = latestVersion;
        this.percentage = percentage;
    }

    public int getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }

    public int getRecommendedVersion() {
        return recommendedVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    /** The share of users (0-100) the latest version is rolled out to, or null. */
    public Integer getPercentage() {
        return percentage;
    }

    /** Versions listed as forced even though they are above the minimum. */
    public void setForceUpdateVersions(List<Integer> versions) {
        this.forceUpdateVersions = versions == null ? new ArrayList<>() : new ArrayList<>(versions);
    }

    public boolean isVersionOverridenForForceUpdate(int versionCode) {
        return forceUpdateVersions.contains(versionCode);
    }
}
