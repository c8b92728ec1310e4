/*
 * Builds a TimedEntry from fixed values plus a time taken from the clock.
 */
package o;

import org.json.JSONObject;

class HueFactory implements ConfigParser {
    @Override
    public TimedEntry parse(TimeProvider clock, JSONObject json) {
        // The JSON is never read, so every parse differs only in its time.
        return HueFactory.create(clock);
    }

    static TimedEntry create(TimeProvider clock) {
        TimedEntry.IntPair level = new TimedEntry.IntPair(8, 4);
        TimedEntry.Flags filter = new TimedEntry.Flags(true, false);
        // One hour after the current time.
        return new TimedEntry(clock.currentTimeMillis() + 3600000, level, filter, 10.0d, 1.2d, 60);
    }
}
