/*
 * Injection component that exposes an AuthService and is built from an AuthProviderModule.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

@InjectionComponent
public interface AuthComponent {
    AuthService interpolation();

    public interface Builder {
        Builder authProviderModule(AuthProviderModule module);

        AuthComponent build();
    }
}
