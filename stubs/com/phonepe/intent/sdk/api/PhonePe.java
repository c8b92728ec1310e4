/*
 * Stand-in for the PhonePe Intent SDK (com.phonepe.intent.sdk.api.PhonePe), which no registry
 * serves. It does what the SDK does on the device side: it looks for the PhonePe app
 * (com.phonepe.app) through the PackageManager and builds the intent that hands a transaction to
 * it. Nothing is paid here: with no PhonePe app the check answers "not installed", and a
 * transaction intent that no app resolves never completes.
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

public final class PhonePe {
    public static final String PACKAGE_NAME = "com.phonepe.app";
    private static Context context;

    private PhonePe() {
    }

    public static void init(Context context) {
        PhonePe.context = context.getApplicationContext();
    }

    private static Context requireContext() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        return context;
    }

    private static boolean isAppInstalled() throws PhonePeInitException {
        try {
            requireContext().getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The intent that opens the PhonePe app's pay screen with the signed request. */
    public static Intent getTransactionIntent(TransactionRequest request) throws PhonePeInitException {
        requireContext();
        Intent intent = new Intent("com.phonepe.intent.action.PAY");
        intent.setPackage(PACKAGE_NAME);
        intent.putExtra("data", request.getData());
        intent.putExtra("checksum", request.getChecksum());
        intent.putExtra("url", request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            intent.putExtra("header." + header.getKey(), header.getValue());
        }
        return intent;
    }

    public static void checkAvailability(AvailabilityCheckRequest request, CheckPhonePeAvailabilityCallback callback)
            throws PhonePeInitException {
        if (request.getData() == null || request.getChecksum() == null) {
            throw new IllegalArgumentException("data and checksum are required");
        }
        boolean installed = isAppInstalled();
        callback.onResponse(installed, installed ? "SUCCESS" : "PHONEPE_APP_NOT_INSTALLED");
    }

    /** Only the PhonePe app knows about UPI accounts; without it there is none. */
    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) throws PhonePeInitException {
        callback.onResponse(isAppInstalled());
    }
}
