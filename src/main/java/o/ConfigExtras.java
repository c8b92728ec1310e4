package o;

/**
 * Written for o/LocationListenerConfig, whose "Extras" field (a non-zero int
 * extras value, o/SimpleExtras) is not the tree's o.Extras (a member-less singleton): the one member
 * it calls, intValue, which getExtrasValue reports.
 */
public interface ConfigExtras {
    int intValue();
}
