package app;

/**
 * Written for app/B2BPGResponseWrapper, which holds the screen data of a
 * payment-gateway result and only compares, hashes and prints it. No caller names a member of it,
 * so it holds none.
 */
public interface ScreenData {
}
