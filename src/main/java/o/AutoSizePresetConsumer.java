package o;

public final class AutoSizePresetConsumer implements Callbacks.Consumer {
    public final AutoSizeTarget.Preset preset;
    public final int index;
    public final ButtonTint.Tint tint;
    public final ButtonTint.Tint tintMode;

    @Override
    public final void accept(Object it) {
        // it must be an AutoSizeTarget or the cast throws ClassCastException; of the fields, only
        // index reaches applyPreset.
        AutoSizePresets.applyPreset(this.index, (AutoSizeTarget)it);
    }

    public AutoSizePresetConsumer(AutoSizeTarget.Preset preset, int index, ButtonTint.Tint tint, ButtonTint.Tint tintMode) {
        this.preset = preset;
        this.index = index;
        this.tint = tint;
        this.tintMode = tintMode;
    }
}
