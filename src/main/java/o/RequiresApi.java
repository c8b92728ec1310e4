package o;

/**
 * Written for its caller o/DataHolder (its "data" list), a Gson model that reads it as an element of the "data" list.
 * No caller reads any of its members, so it declares none: Gson fills an instance with nothing.
 */
public final class RequiresApi {
}
