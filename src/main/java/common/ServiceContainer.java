package common;

import o.EventServices;

/** The event services the services component hands out (see ServiceModule). */
public interface ServiceContainer extends EventServices {
}
