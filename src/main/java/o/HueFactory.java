package o;

import org.json.JSONObject;

class HueFactory implements ConfigParser {
    @Override
    public CachedConfig parse(TimeProvider clock, JSONObject json) {
        // The JSON is ignored. Every parse gives the same fixed settings, and only the expiry time
        // changes.
        return HueFactory.create(clock);
    }

    static CachedConfig create(TimeProvider clock) {
        CachedConfig.Limits level = new CachedConfig.Limits(8, 4);
        CachedConfig.Flags filter = new CachedConfig.Flags(true, false);
        // One hour after the current time.
        return new CachedConfig(clock.currentTimeMillis() + 3600000, level, filter, 10.0d, 1.2d, 60);
    }
}
