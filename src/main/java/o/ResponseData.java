package o;

/**
 * Written for its caller o/DataWrapper (its "data" field), a Gson model that reads it as the object under "data".
 * No caller reads any of its members, so it declares none: Gson fills an instance with nothing.
 */
public final class ResponseData {
}
