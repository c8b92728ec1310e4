/*
 * Holds a mutable global enabled flag and a fixed channel name.
 */
package app;

public class SilentChannel {
    public static boolean enabled;

    public static final CharSequence NAME = "Silent Channel";
}
