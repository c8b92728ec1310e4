/*
 * Provides the sound-name string from SoundModule through ValueProvider. get, getSoundName and
 * provideSoundName all end in the same check, which throws if the module returns null. getInstance
 * returns the single instance built when Holder is first initialized.
 */
package app;

public final class SoundNameFactory implements ValueProvider {

    static final class Holder {

        private static final SoundNameFactory INSTANCE = new SoundNameFactory();

        static SoundNameFactory get() {
            return Holder.INSTANCE;
        }
    }

    @Override
    public Object get() {
        return SoundNameFactory.getSoundName();
    }

    public static String getSoundName() {
        return SoundNameFactory.provideSoundName();
    }

    public static SoundNameFactory getInstance() {
        return Holder.get();
    }

    public static String provideSoundName() {
        return ProvisionChecks.requireProvided(SoundModule.soundName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
