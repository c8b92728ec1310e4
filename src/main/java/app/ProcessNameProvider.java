/*
 * Supplies a fixed process name string through a static method that needs no instance.
 */
package app;

public final class ProcessNameProvider {
    public static final ProcessNameProvider INSTANCE = new ProcessNameProvider();

    private ProcessNameProvider() {
    }

    public static String getProcessName() {
        return ":PluggerAuthProviderProcess";
    }
}
