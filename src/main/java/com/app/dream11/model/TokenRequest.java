/*
 * Request that adds a refresh token, set after construction, to the common request built from a
 * context and an event data provider.
 */
package com.app.dream11.model;

import shared.RequestContext;

public class TokenRequest extends CommonRequest {

    /**
     * REFRESH TOKEN
     */
    String refreshToken;

    public TokenRequest(RequestContext context, IEventDataProvider eventDataProvider) {
        super(context, eventDataProvider);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
