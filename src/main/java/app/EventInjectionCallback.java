/*
 * Callback for an event-injection request: success only logs, while a failure logs an error and
 * puts the events from the JSON text it was built with back into the store.
 */
package app;

import jmjou.jmjou_2;

import org.json.JSONArray;
import org.json.JSONException;

import rmqfk.qwsnv_2;

public final class EventInjectionCallback implements RequestCallback {
   public final EventStore store;
   public final String eventsJson;

   @Override
   public final void onMessageReceived(String message, int code) {
      AppLogger.error("AnalyticsManager", "Failed to inject events");
      EventStore target = this.store;
      // The stored text becomes a JSONArray via jmjou_2.Instrument; each element's string form is
      // turned into an event by qwsnv_2.InstrumentAction with the store's context.
      JSONArray pending = jmjou_2.Instrument(this.eventsJson);

      // Each pending event is added back to the store; entries throwing JSONException are skipped.
      for(int i = 0; i < pending.length(); ++i) {
         try {
            target.addEvent(qwsnv_2.InstrumentAction(target.context, pending.get(i).toString()));
         } catch (JSONException ignored) {
         }
      }

   }

   public EventInjectionCallback(EventStore store, String eventsJson) {
      this.store = store;
      this.eventsJson = eventsJson;
   }

   @Override
   public final void onSuccess(String response) {
      AppLogger.debug("AnalyticsManager", "events ingested");
   }
}
