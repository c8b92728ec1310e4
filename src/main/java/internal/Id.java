package internal;

/** The id of the Plotline flow whose views were built last; web views report their events under it. */
public final class Id {
    public static String current = "";

    private Id() {}

    public static String getId() {
        return current;
    }
}
