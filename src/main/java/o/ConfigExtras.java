package o;

/**
 * Written for the first commit's o/LocationListenerConfig, whose "Extras" field (a non-zero int
 * extras value, o/SimpleExtras) is not the tree's o.Extras (a member-less singleton): the one member
 * it calls, intValue, which getExtrasValue reports.
 */
public interface ConfigExtras {
    int intValue();
}
