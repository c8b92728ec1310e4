// Stand-in for the plugger SDK (not served): hears, per destination, the event to hand on.
package com.dream.sports.events;

import java.util.HashMap;

import lib.EventPayload;

public interface IEventCallback {
  void sendEventToDestinations(HashMap<String, EventPayload> eventHashMap);

  void error(Throwable throwable);
}
