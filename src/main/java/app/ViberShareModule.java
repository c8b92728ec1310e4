/*
 * Shares through the app with package com.viber.voip, giving SingleAppShareIntent its package
 * name, a null URL template and its store listing URI.
 */
package app;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import o.SingleAppShareIntent;

public class ViberShareModule extends SingleAppShareIntent {
    public ViberShareModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public void share(ReadableMap readableMap) throws ActivityNotFoundException {
        super.share(readableMap);
        // Runs only after super.share returns; an ActivityNotFoundException skips it.
        notifyShared();
    }

    @Override
    protected String getTargetPackage() {
        return "com.viber.voip";
    }

    @Override
    protected String getShareUrlTemplate() {
        return null;
    }

    @Override
    protected String getMarketUri() {
        return "market://details?id=com.viber.voip";
    }
}
