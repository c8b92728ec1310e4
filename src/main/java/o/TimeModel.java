package o;

/**
 * Written for the first commit's caller o/TimeInputKeyListener (a copy of Material's time-picker
 * key controller; Material's TimeModel is package-private): the time being edited. Only the member
 * that caller uses.
 */
class TimeModel {
    /** The field being edited: Calendar.HOUR or Calendar.MINUTE. */
    int valueOf;
}
