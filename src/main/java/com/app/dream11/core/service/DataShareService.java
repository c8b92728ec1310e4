/*
 * A ContentProvider that answers a query on one configured URI with a single-row cursor of stored
 * account values. query checks the URI against the string loaded in onCreate. buildCursor then
 * requires SSO to be enabled in preferences, a calling package whose first value matches a string
 * resource, and a non-empty stored refresh token. Only then does it fill the requested columns
 * from AppPreferences. insert, update, delete and getType change nothing and return null or 0.
 */
package com.app.dream11.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

import common.AppPreferences;
import common.CallerPackageInfo;
import common.PreferencesComponent;
import common.StringChecks;
import com.app.dream11Pro.R;

public class DataShareService extends ContentProvider {
    /**
     * Holds an empty string until onCreate reads the resource; query compares the whole URI string
     * against it.
     */
    private String contentUri = "";
    private AppPreferences preferences;

    /**
     * Returns null unless every gate passes; otherwise returns one row whose columns follow the
     * order of the projection.
     */
    private Cursor buildCursor(String[] strArr) {
        if (isSsoEnabled() && isCallingPackageValid()) {
            String str = "";
            if (this.preferences != null && !StringChecks.isEmpty(this.preferences.getString("refresh_token", str))) {
                MatrixCursor matrixCursor = new MatrixCursor(strArr);
                // Holds one value per requested column; unknown column names leave null in their
                // slot.
                String[] strArr2 = new String[strArr.length];
                for (int i = 0; i < strArr2.length; i++) {
                    try {
                        String str2 = strArr[i];
                        char c = 65535;
                        // The switch on hashCode followed by equals maps each known column name to
                        // an index from 0 to 6; an unmatched name leaves c at 65535, so no case
                        // below assigns a value.
                        switch (str2.hashCode()) {
                            case -1938933922:
                                if (str2.equals("access_token")) {
                                    c = 0;
                                    break;
                                }
                                break;
                            case -1432035435:
                                if (str2.equals("refresh_token")) {
                                    c = 1;
                                    break;
                                }
                                break;
                            case -1068855134:
                                if (str2.equals("mobile")) {
                                    c = 5;
                                    break;
                                }
                                break;
                            case -175906003:
                                if (str2.equals("team_name")) {
                                    c = 4;
                                    break;
                                }
                                break;
                            case -147132913:
                                if (str2.equals("user_id")) {
                                    c = 2;
                                    break;
                                }
                                break;
                            case -110086457:
                                if (str2.equals("user_full_name")) {
                                    c = 6;
                                    break;
                                }
                                break;
                            case 761147550:
                                if (str2.equals("email_id")) {
                                    c = 3;
                                    break;
                                }
                                break;
                        }
                        switch (c) {
                            case 0:
                                strArr2[i] = this.preferences.getString("access_token", str);
                                break;
                            case 1:
                                strArr2[i] = this.preferences.getString("refresh_token", str);
                                break;
                            case 2:
                                // user_id is stored as an int, and appending the empty string
                                // turns it into text: 42 becomes "42", and a missing value gives
                                // "0".
                                StringBuilder sb = new StringBuilder();
                                sb.append(this.preferences.getInt("user_id", 0));
                                sb.append(str);
                                strArr2[i] = sb.toString();
                                break;
                            case 3:
                                strArr2[i] = this.preferences.getString("email_id", str);
                                break;
                            case 4:
                                strArr2[i] = this.preferences.getString("team_name", str);
                                break;
                            case 5:
                                strArr2[i] = this.preferences.getString("mobile", str);
                                break;
                            case 6:
                                strArr2[i] = this.preferences.getString("user_full_name", str);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
                matrixCursor.addRow(strArr2);
                return matrixCursor;
            }
        }
        return null;
    }

    /**
     * Returns true only when the caller's first package value equals the resource string; having
     * no caller, an empty list, or any exception gives false.
     */
    private boolean isCallingPackageValid() {
        try {
            // String resource holding the value expected for the calling package
            String string = getContext().getString(R.string.sso_caller_signature);
            if (getCallingPackage() != null) {
                ArrayList<String> packageValues = CallerPackageInfo.getValues(getContext(), getCallingPackage());
                if (packageValues.size() > 0 && string.equals(packageValues.get(0))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        return false;
    }

    private boolean isSsoEnabled() {
        // Defaults to false, so nothing is shared until the preference is set to true.
        return this.preferences.getBoolean("is_sso_enabled", false);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        try {
            // String resource holding the content URI served by this provider
            this.contentUri = getContext().getResources().getString(R.string.sso_content_uri);
            // If either step throws, the catch leaves contentUri empty and preferences unset.
            this.preferences = PreferencesComponent.from(getContext()).invoke().getPreferences();
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        // A null URI or projection, or any URI not exactly equal to contentUri, yields null;
        // selection, selection args and sort order are ignored.
        if (uri == null || strArr == null || !this.contentUri.equals(uri.toString())) {
            return null;
        }
        return buildCursor(strArr);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }
}
