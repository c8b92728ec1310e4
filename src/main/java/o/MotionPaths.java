/*
 * A Dagger-style factory that produces an onCreateAnimator from a NetworkModule. get wraps the
 * stored Provider in a Lazy and hands it to provideInstance. provideInstance asks the module for
 * the dependency and passes the result through requireNonNull before returning it.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class MotionPaths implements getAccessibilityDelegate {
    private final NetworkModule networkModule;
    private final Provider<getScaleY> provider;

    @Override
    public Object provide() {
        return get();
    }

    public MotionPaths(NetworkModule networkModule, Provider<getScaleY> provider) {
        this.networkModule = networkModule;
        this.provider = provider;
    }

    public onCreateAnimator get() {
        NetworkModule instance = networkModule;
        // Wrapping the provider in a Lazy lets the module decide whether and when the provider is
        // actually called.
        return provideInstance(instance, enableAccessibleClickableSpanSupport.lazy(provider));
    }

    public static MotionPaths create(NetworkModule networkModule, Provider<getScaleY> provider) {
        return new MotionPaths(networkModule, provider);
    }

    public static onCreateAnimator provideInstance(NetworkModule networkModule, Lazy<getScaleY> lazy) {
        NetworkModule instance = networkModule;
        return getAccessibilityDelegateInternal.requireNonNull(instance.provideDependency(lazy));
    }
}
