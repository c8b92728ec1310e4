/*
 * A NodeList node carrying a count, whose subclasses create a subscription flow.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.subscribe.MqttSubscriptionFlow;
import com.hivemq.client.internal.util.collections.NodeList;

abstract class TraceCompat extends NodeList.Node<TraceCompat> {
  int count;

  abstract MqttSubscriptionFlow<?> createProvider();
}
