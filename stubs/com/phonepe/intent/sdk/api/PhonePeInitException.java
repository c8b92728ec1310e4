/* Stand-in for the PhonePe Intent SDK's PhonePeInitException (see PhonePe). */
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
