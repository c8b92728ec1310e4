/*
 * Reads the token, authorization code, client id and redirect URI strings from an Android Bundle,
 * using the keys defined in AuthParams, and can pair them with a User. Three of the five values
 * have getters. equals and hashCode both cover all five fields and treat null safely, so two
 * bundles built from the same values compare equal and hash alike.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.api.authorization.User;

import unnamed.AuthParams;

public final class AuthBundle{

    private String token;
    private String authorizationCode;
    private User user;
    private String clientId;
    private String redirectUri;


    /**
     * Leaves user null, which equals and hashCode treat as a regular value.
     */
    AuthBundle(Bundle bundle){
        this(bundle, null);
    }

    AuthBundle(Bundle bundle, User user){
        // Bundle.getString returns null for an absent key, so any missing entry simply leaves its
        // field null.
        this.token = bundle.getString(AuthParams.AuthParam.TOKEN.key);
        this.authorizationCode = bundle.getString(AuthParams.AuthParam.AUTHORIZATION_CODE.key);
        this.clientId = bundle.getString(AuthParams.AuthParam.CLIENT_ID.key);
        this.redirectUri = bundle.getString(AuthParams.AuthParam.REDIRECT_URI.key);
        this.user = user;
    }


    public String getRedirectUri() {
        return redirectUri;
    }

    @Override
    public boolean equals(Object other){
        if(this == other) return true;
        if(other == null) return false;
        if(this.getClass() != other.getClass()) return false;
        AuthBundle that = (AuthBundle)other;
        // Each field pair matches when both sides are null or when equals holds. The same five
        // fields feed hashCode, which keeps the two methods consistent.
        if(this.token == null){
            if(that.token != null) return false;
        } else if(!this.token.equals(that.token)) return false;
        if(this.authorizationCode == null){
            if(that.authorizationCode != null) return false;
        } else if(!this.authorizationCode.equals(that.authorizationCode)) return false;
        if(this.user == null){
            if(that.user != null) return false;
        } else if(!this.user.equals(that.user)) return false;
        if(this.clientId == null){
            if(that.clientId != null) return false;
        } else if(!this.clientId.equals(that.clientId)) return false;
        if(this.redirectUri == null){
            if(that.redirectUri != null) return false;
        } else if(!this.redirectUri.equals(that.redirectUri)) return false;
        return true;
    }

    @Override
    public int hashCode(){
        int hash = 1;
        // Standard 31-multiplier fold in field order, with null counting as 0. With all five
        // fields null the result is 31^5 = 28629151.
        hash = 31 * hash + ((token == null) ? 0 : token.hashCode());
        hash = 31 * hash + ((authorizationCode == null) ? 0 : authorizationCode.hashCode());
        hash = 31 * hash + ((user == null) ? 0 : user.hashCode());
        hash = 31 * hash + ((clientId == null) ? 0 : clientId.hashCode());
        hash = 31 * hash + ((redirectUri == null) ? 0 : redirectUri.hashCode());
        return hash;
    }

    public String getClientId() {
        return clientId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
