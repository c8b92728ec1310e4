package o;

/** The services component's game-config service (ServiceModule's EventTracker provides it). */
public interface GameConfigService {
}
