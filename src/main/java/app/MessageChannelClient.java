/*
 * Client reporting channel readiness and sending named properties or long values.
 */
package app;

import java.util.HashMap;

public interface MessageChannelClient {
   boolean onMessageChannelReady();

   void sendProperties(String name, HashMap<String, Object> properties);

   void sendValue(String name, long value);
}
