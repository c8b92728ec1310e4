/*
 * Marker interface extending MqttComponent and declaring no members of its own.
 */
package o;

public interface MqttPublishHelper$default extends MqttComponent {
}
