// Stand-in for Firebase Remote Config's value (see FirebaseRemoteConfig): the text and where it came from.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    /** "true"/"1"/"yes"/"on" are true (case-insensitive), anything else false, as the SDK reads them. */
    public boolean asBoolean() {
        return value.matches("(?i)1|true|t|yes|y|on");
    }

    public double asDouble() {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long asLong() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getSource() {
        return source;
    }
}
