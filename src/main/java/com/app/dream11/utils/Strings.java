package com.app.dream11.utils;

/** Texts the features show. */
public enum Strings {
    DefaultError("Something went wrong, please try again"),
    /** The app store partner of this build: none named. */
    PartnerType("");

    private final String text;

    Strings(String text) {
        this.text = text;
    }

    /** The text, for the feature that shows it. */
    public String get(Object feature) {
        return text;
    }
}
