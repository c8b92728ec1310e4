package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import io.reactivex.subjects.PublishSubject

/**
 * Feature flags read from the plugger config and persisted in a local [PreferenceStore].
 * The store is resolved lazily on first use.
 */
object PluggerFlags {

  /** Config key of the ff plugger flag; also used as its store key. */
  private const val KEY_EXPERIMENT_VISIBILITY = "d11_enable_ff_plugger"

  /** Config field for the enabled state. */
  private const val KEY_ENABLED = "enabled"

  /** Config field for the foreground-background feature toggle. */
  private const val KEY_ENABLE_FG_BG_FEATURE = "enable_fg_bg_feature"

  /** Store key for the foreground-background feature toggle. */
  private const val KEY_ENABLE_FG_BG_FEATURE_LOCAL = "enable_fg_bg_feature"

  /** Config key for the should-fetch-experiments flag. */
  private const val KEY_SHOULD_FETCH_EXPERIMENTS = "should_fetch_experiments_plugger"

  /** Config field for the value. */
  private const val KEY_VALUE = "value"

  /** Store key for the should-fetch-experiments flag. */
  private const val KEY_SHOULD_FETCH_EXPERIMENTS_LOCAL = "should_fetch_experiments_from_plugger"

  /** Config key of the plugger logging settings. */
  private const val KEY_PLUGGER_LOGGER = "plugger_logger"

  /** Plugger log enabled flag, as config field and store key. */
  private const val KEY_PLUGGER_LOG_ENABLED = "pluggerLogEnabled"

  /** Plugger log level, as config field and store key. */
  private const val KEY_PLUGGER_LOG_LEVEL = "pluggerLogLevel"

  /**
   * Resolved on first access, so DreamApplication must already have an instance by the time any
   * flag is read or written.
   */
  private val store: PreferenceStore by lazy {
    PreferenceStores.storeFactory(
      DreamApplication.getInstance().applicationContext,
    )().preferenceStore()
  }

  /** In-memory cache for the ff plugger enabled flag. */
  private var cachedFfEnabled: Boolean? = null

  /**
   * Subscribers receive only statuses emitted after they subscribe; earlier ones are not replayed.
   */
  private var _statuses = PublishSubject.create<String>()

  /** Observe plugger status names (e.g. `"fetchSuccess"`) as they are emitted. */
  fun getStatuses(): PublishSubject<String> = _statuses

  /**
   * Routes a plugger status event. On `"fetchSuccess"`, copies the plugger flags
   * and logging settings from the current config into the store.
   */
  fun handleStatus(status: String) {
    // Any other status is ignored and leaves the store unchanged.
    if (status == "fetchSuccess") {
      // A null config, meaning the lookup threw, skips the whole sync, so the previously stored
      // values stay in effect.
      currentMenu()?.let { menu ->
        val ffPluggerEnabled = menu.getBoolean(KEY_EXPERIMENT_VISIBILITY, KEY_ENABLED)
        // Read from the same config key as the ff plugger flag, but from a different field.
        val fgBgFeatureEnabled = menu.getBoolean(KEY_EXPERIMENT_VISIBILITY, KEY_ENABLE_FG_BG_FEATURE)
        val shouldFetchExperiments = menu.getBoolean(KEY_SHOULD_FETCH_EXPERIMENTS, KEY_VALUE)
        store.putBoolean(KEY_EXPERIMENT_VISIBILITY, ffPluggerEnabled)
        store.putBoolean(KEY_ENABLE_FG_BG_FEATURE_LOCAL, fgBgFeatureEnabled)
        store.putBoolean(KEY_SHOULD_FETCH_EXPERIMENTS_LOCAL, shouldFetchExperiments)
        syncLoggingEnabled(menu)
        syncLogLevel(menu)
      }
    }
  }

  private fun syncLoggingEnabled(menu: PluggerConfig) {
    val enabled = menu.getBoolean(KEY_PLUGGER_LOGGER, KEY_PLUGGER_LOG_ENABLED)
    store.putBoolean(KEY_PLUGGER_LOG_ENABLED, enabled)
  }

  private fun syncLogLevel(menu: PluggerConfig) {
    val level = menu.getString(KEY_PLUGGER_LOGGER, KEY_PLUGGER_LOG_LEVEL)
    store.putString(KEY_PLUGGER_LOG_LEVEL, level)
  }

  /**
   * Whether plugger logging is enabled, as last synced on fetchSuccess.
   */
  fun isLoggingEnabled(): Boolean =
    store.getBoolean(KEY_PLUGGER_LOG_ENABLED, false)

  /**
   * Current log level as a string (e.g. "INFO", "DEBUG").
   * Defaults to "INFO" when no level has been stored.
   */
  fun getLogLevel(): String =
    store.getString(KEY_PLUGGER_LOG_LEVEL, "INFO")

  /** Whether global experiment visibility is enabled. Cached in memory after first read. */
  fun isFfPluggerEnabled(): Boolean {
    // Only the first call reads the store. The result stays fixed for the life of this object,
    // even if handleStatus writes a new value later.
    return cachedFfEnabled ?: run {
      val value = store.getBoolean(KEY_EXPERIMENT_VISIBILITY, false)
      cachedFfEnabled = value
      value
    }
  }

  /** Get the foreground-background feature toggle from plugger. */
  fun isFgBgEnabled(): Boolean {
    return store.getBoolean(KEY_ENABLE_FG_BG_FEATURE_LOCAL, false)
  }

  /** The current plugger config, or null when looking it up throws. */
  private fun currentMenu(): PluggerConfig? {
    // Any Exception from the lookup becomes null rather than propagating to handleStatus.
    return try {
      ServiceFactory.getInstance().ffConfig.ffProvider.currentConfig()
    } catch (e: Exception) {
      null
    }
  }
}
