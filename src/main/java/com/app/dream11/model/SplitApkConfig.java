package com.app.dream11.model;

import java.io.Serializable;

/** The split APKs of an update, one per CPU architecture (written from o/SplitApkHelper's reads). */
public class SplitApkConfig implements Serializable {
    private ArchitectureSplitAppInfo x86SplitInfo;
    private ArchitectureSplitAppInfo armV8SplitInfo;
    private ArchitectureSplitAppInfo armV7SplitInfo;

    public ArchitectureSplitAppInfo getX86SplitInfo() {
        return x86SplitInfo;
    }

    public ArchitectureSplitAppInfo getArmV8SplitInfo() {
        return armV8SplitInfo;
    }

    public ArchitectureSplitAppInfo getArmV7SplitInfo() {
        return armV7SplitInfo;
    }
}
