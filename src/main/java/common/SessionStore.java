package common;

import o.ExternalServices;

/** The services component's external-services slot, as ServiceModule provides it. */
public class SessionStore implements ExternalServices {
}
