package o

/** The feature-flag answer's data: {"flags":[...]}. */
class FlagListResponse(val flags: List<FeatureFlagData>?)

/** One flag group: its key, its config values and the keys a foreground fetch may override. */
class FeatureFlagData(val key: String, val config: com.google.gson.JsonObject?, val overrides: List<String>?)
