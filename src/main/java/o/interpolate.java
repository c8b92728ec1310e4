package o;

/**
 * Written for its caller o/Positioner: the listener Positioner.attach receives. The caller calls no member of it. (o/CoreClientConfigurator, also listed, passes a value of this name as CoreClient's configProvider.)
 */
public interface interpolate {
}
