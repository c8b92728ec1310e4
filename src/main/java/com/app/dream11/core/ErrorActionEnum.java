package com.app.dream11.core;

/**
 * What the app does with a failed response (o/ChecksSdkIntAtLeast's action; o/UserDataManager sets
 * SHOW_ERROR_MESSAGE). The first commit names this enum but holds no file for it; only the constant
 * its lines use is here.
 */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE
}
