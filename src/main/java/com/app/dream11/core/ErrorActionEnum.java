package com.app.dream11.core;

/**
 * What the app does with a failed response (o/ErrorFeatureResponse's action; o/UserDataManager sets
 * SHOW_ERROR_MESSAGE; o/ErrorHandler acts on each). The app names this enum but holds no file
 * for it; only the constants its lines use are here.
 */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE,
    SHOW_LOGOUT,
    SHOW_LOGIN_ERROR_DIALOG
}
