package o;

import com.google.android.gms.tasks.TaskCompletionSource;

class FontFailCallback implements ResourcesCompat$FontCallback$$ExternalSyntheticLambda0 {
    final TaskCompletionSource<String> source;

    public FontFailCallback(TaskCompletionSource<String> taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override // o.ResourcesCompat$FontCallback$$ExternalSyntheticLambda0
    public boolean valueOf(ResourcesCompat$ThemeCompat resourcesCompat$ThemeCompat) {
        // The source is completed only when one of the three checks holds. trySetResult leaves an
        // already completed source unchanged.
        if (!resourcesCompat$ThemeCompat.invoke() && !resourcesCompat$ThemeCompat.HaptikSDK$b() && !resourcesCompat$ThemeCompat.HaptikSDK$d()) {
            return false;
        }
        this.source.trySetResult(resourcesCompat$ThemeCompat.$values());
        return true;
    }

    @Override // o.ResourcesCompat$FontCallback$$ExternalSyntheticLambda0
    public boolean $values(Exception exc) {
        return false;
    }
}
