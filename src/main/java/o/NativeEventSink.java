/*
 * Sets an event's name, numeric value and bridge argument array.
 */
package o;

import com.facebook.react.bridge.WritableArray;

public interface NativeEventSink
{
	void setArguments(WritableArray arr);
	void setEventName(String name);
	void setValue(double value);
}
