package o;

import com.google.android.gms.tasks.TaskCompletionSource;

class FontSuccessCallback implements ResourcesCompat$FontCallback$$ExternalSyntheticLambda0 {
    private final ResourcesCompat$ThemeCompat$Api29Impl impl;
    private final TaskCompletionSource<callbackFailAsync> source;

    public FontSuccessCallback(ResourcesCompat$ThemeCompat$Api29Impl resourcesCompat$ThemeCompat$Api29Impl, TaskCompletionSource<callbackFailAsync> taskCompletionSource) {
        this.impl = resourcesCompat$ThemeCompat$Api29Impl;
        this.source = taskCompletionSource;
    }

    @Override // o.ResourcesCompat$FontCallback$$ExternalSyntheticLambda0
    public boolean valueOf(ResourcesCompat$ThemeCompat resourcesCompat$ThemeCompat) {
        // Returns false unless HaptikSDK$b() holds and impl.valueOf rejects the value.
        if (!resourcesCompat$ThemeCompat.HaptikSDK$b() || this.impl.valueOf(resourcesCompat$ThemeCompat)) {
            return false;
        }
        // setResult throws if the source was already completed, unlike the try variant used for
        // exceptions.
        this.source.setResult(callbackFailAsync.Instrument().Instrument(resourcesCompat$ThemeCompat.values()).values(resourcesCompat$ThemeCompat.Instrument()).$values(resourcesCompat$ThemeCompat.HaptikSDK$a()).valueOf());
        return true;
    }

    @Override // o.ResourcesCompat$FontCallback$$ExternalSyntheticLambda0
    public boolean $values(Exception exc) {
        // Every exception fails the source and returns true. A source that is already complete is
        // ignored.
        this.source.trySetException(exc);
        return true;
    }
}
