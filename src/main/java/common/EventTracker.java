package common;

import o.GameConfigService;

/** The services component's game-config slot, as ServiceModule provides it (an event tracker). */
public interface EventTracker extends GameConfigService {
}
