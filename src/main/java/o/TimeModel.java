package o;

/**
 * Written for its caller o/TimeInputKeyListener (a copy of Material's time-picker
 * key controller; Material's TimeModel is package-private): the time being edited. Only the member
 * that caller uses.
 */
class TimeModel {
    /** The field being edited: Calendar.HOUR or Calendar.MINUTE. */
    int selection;
}
