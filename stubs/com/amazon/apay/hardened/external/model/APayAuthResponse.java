/*
 * Stand-in for the Amazon Pay hardened SDK's APayAuthResponse (the SDK is not served): the answer
 * of Amazon's authorization page in the result intent, under the extras "status" (GRANTED or
 * DENIED), "authCode" and "redirectUri". Only what the app calls.
 */
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayAuthResponse {
    public enum Status {
        GRANTED,
        DENIED
    }

    private final Status status;
    private final String authCode;
    private final String redirectUri;

    private APayAuthResponse(Status status, String authCode, String redirectUri) {
        this.status = status;
        this.authCode = authCode;
        this.redirectUri = redirectUri;
    }

    /** The page's answer; without a "GRANTED" status the customer denied the link. */
    public static APayAuthResponse fromIntent(Intent intent) {
        boolean granted = intent != null && Status.GRANTED.name().equals(intent.getStringExtra("status"));
        return new APayAuthResponse(granted ? Status.GRANTED : Status.DENIED,
                intent == null ? null : intent.getStringExtra("authCode"),
                intent == null ? null : intent.getStringExtra("redirectUri"));
    }

    public Status getStatus() {
        return status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}
