package com.app.dream11.model;

import java.util.Set;

/** The Facebook user data o.FacebookLoginHelper reads after login: email, access token and permissions. */
public class FbLoginDataResult {
    private final String email;
    private final String accessToken;
    private final Set<String> grantedPermissions;
    private final Set<String> deniedPermissions;

    public FbLoginDataResult(String email, String accessToken, Set<String> grantedPermissions, Set<String> deniedPermissions) {
        this.email = email;
        this.accessToken = accessToken;
        this.grantedPermissions = grantedPermissions;
        this.deniedPermissions = deniedPermissions;
    }
}
