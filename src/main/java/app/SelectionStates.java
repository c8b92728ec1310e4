/*
 * Holds shared singleton markers for a select's progress: four distinct Symbol objects and one
 * SelectSequence, each returned by its own static getter.
 */
package app;

import kotlinx.coroutines.internal.Symbol;

public final class SelectionStates {
    /**
     * Each marker is a separate object, so states can be told apart by reference comparison. The
     * name given to each Symbol labels it when printed.
     */
    private static final Object NOT_SELECTED = new Symbol("NOT_SELECTED");
    private static final Object ALREADY_SELECTED = new Symbol("ALREADY_SELECTED");
    private static final Object UNDECIDED = new Symbol("UNDECIDED");
    private static final Object RESUMED = new Symbol("RESUMED");
    /**
     * A single SelectSequence is created once and returned to every caller of getSelectSequence.
     */
    private static final SelectSequence SELECT_SEQUENCE = new SelectSequence();

    public static final SelectSequence getSelectSequence() {
        return SELECT_SEQUENCE;
    }

    public static final Object getNOT_SELECTED() {
        return NOT_SELECTED;
    }

    public static final Object getALREADY_SELECTED() {
        return ALREADY_SELECTED;
    }

    public static final Object getUNDECIDED() {
        return UNDECIDED;
    }

    public static final Object getRESUMED() {
        return RESUMED;
    }
}
