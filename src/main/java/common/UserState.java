package common;

import java.util.Map;

/** The user's current state (balances, verification, notification choices) as tracker properties. */
public interface UserState {
   Map<String, Object> getPropertiesMap();
}
