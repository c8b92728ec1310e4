package o;

/** The services component's external services (ServiceModule's SessionStore provides it). */
public interface ExternalServices {
}
