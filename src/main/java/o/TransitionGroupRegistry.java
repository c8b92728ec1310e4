package o;

/**
 * Registry whose register call returns a handle for each request.
 */
public interface TransitionGroupRegistry extends Registry {
    RegistrationHandle register(RegistrationRequest request);
}
