package com.facebook.react;

import android.app.Application;

import com.facebook.react.shell.MainReactPackage;

import app.SmsUserConsentPackage;
import o.PagerViewPackage;
import o.PlotlineReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The React Native autolinking list (what RN's gradle plugin generates): the core package, then
 * the packages of the native libraries the app links.
 */
public class PackageList {
    private final ReactNativeHost reactNativeHost;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    public PackageList(Application application) {
        this((ReactNativeHost) null);
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new PlotlineReactPackage(),
                new SmsUserConsentPackage(),
                new PagerViewPackage()
        ));
    }
}
