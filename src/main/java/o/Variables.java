package o;

/**
 * Written for its caller o/Experiment (its "variables" field), a Gson model that reads it as an experiment's "variables" object.
 * No caller reads any of its members, so it declares none: Gson fills an instance with nothing.
 */
public final class Variables {
}
