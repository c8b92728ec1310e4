/*
 * Extends an MQTT publish message with a delay interval that takes part in its string form,
 * equality and hash. The protected constructor passes nulls, false and zero for every superclass
 * argument and leaves delayInterval at its default of zero.
 */
package o;

import com.hivemq.client.internal.mqtt.message.publish.MqttPublish;

/**
 * Represents an MQTT will publish message with a delay interval.
 */
public class WillPublishWithDelay extends MqttPublish {

  private long delayInterval;

  /**
   * Delay interval of this will message.
   */
  public long getDelayInterval() {
    return delayInterval;
  }

  @Override
  protected String toAttributeString() {
    return super.toAttributeString() +
        ", delayInterval=" + delayInterval;
  }

  @Override
  public String toString() {
    return "MqttWillPublish{" + toAttributeString() + '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Both the subclass type and the superclass comparison must match before the delay itself is
    // compared.
    if (!(o instanceof WillPublishWithDelay) || !super.equals(o)) return false;
    WillPublishWithDelay that = (WillPublishWithDelay) o;
    return this.delayInterval == that.delayInterval;
  }

  @Override
  protected boolean canEqual(Object o) {
    return o instanceof WillPublishWithDelay;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds the delay into the parent hash with the 31 multiplier, so messages differing only in
    // delay usually hash differently.
    result = 31 * result + Long.hashCode(this.delayInterval);
    return result;
  }

  protected WillPublishWithDelay() {
    super(null, null, null, false, 0L, null, null, null, null, null, null);
  }

}
