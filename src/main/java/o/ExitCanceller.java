package o;

/** Cancels a pending exit of a Plotline screen. */
public class ExitCanceller {
}
