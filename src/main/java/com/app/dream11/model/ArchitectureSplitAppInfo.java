package com.app.dream11.model;

import java.io.Serializable;

/** One architecture's split APK: where to download it (written from o/SplitApkHelper's reads). */
public class ArchitectureSplitAppInfo implements Serializable {
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
