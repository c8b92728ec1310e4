package o;

/**
 * Written for o/ContentLoadingProgressBar (an interface), which names this type
 * as a parameter (the value its accept(...) receives) and calls none of its members.
 */
public interface setButtonTintList {
}
