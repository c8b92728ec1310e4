/*
 * Callback that receives a SystemSettings.LogLevel value through onLogLevelChanged.
 */
package o;

import com.conviva.api.SystemSettings;

public interface LogLevelListener {
    void onLogLevelChanged(SystemSettings.LogLevel logLevel);
}
