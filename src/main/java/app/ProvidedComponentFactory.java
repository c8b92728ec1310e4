/*
 * Supplies the ProvidedComponent from ComponentModule. get, provide and provideChecked all reach
 * the same null check, which throws if the module returns null. getInstance returns one shared
 * instance, created when Holder is first initialized.
 */
package app;

public final class ProvidedComponentFactory implements ValueProvider {

    static final class Holder {

        private static final ProvidedComponentFactory INSTANCE = new ProvidedComponentFactory();
    }

    @Override
    public Object get() {
        return provide();
    }

    public static ProvidedComponent provide() {
        return ProvidedComponentFactory.provideChecked();
    }

    public static ProvidedComponentFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProvidedComponent provideChecked() {
        return ProvisionChecks.requireProvided(ComponentModule.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
