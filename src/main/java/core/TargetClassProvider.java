package core;

/**
 * A DataBinderMapper that can also report its target class.
 */
public interface TargetClassProvider extends DataBinderMapper {
    Class<?> getTargetClass();
}
