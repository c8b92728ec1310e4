/*
 * Supplies the application instance's settings store each time it is invoked.
 */
package core

import common.SettingsStore

import com.app.dream11.dream11.DreamApplication

object SettingsProvider : () -> SettingsStore {
    override fun invoke(): SettingsStore = DreamApplication.getInstance().settings
}
