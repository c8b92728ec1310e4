/*
 * Keeps a process-wide set of named rules read from a server JSON string, each with a list of
 * parts and a value. loadRules empties the set and refills it; readers use getInstances,
 * copyInstances or getNames. The outer class's accessors are wrapped in CrashShieldHandler: once
 * the class or object is flagged as crashing, or the access throws, they return null.
 */
package app;

import kotlin.text.StringsKt;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRule {
    public static final Companion Companion = new Companion();
    /**
     * Copy-on-write set: readers iterate a snapshot while a reload clears and refills it.
     */
    private static final Set<ServerRule> instances = new CopyOnWriteArraySet<>();
    private final String name;
    private final String value;
    private final List<String> parts;

    public static final class Companion {
        private Companion() {
        }

        public static Set<ServerRule> copyInstances() {
            return new HashSet<>(ServerRule.getInstances());
        }

        public static void loadRules(String rulesFromServer) {
            try {
                // The set is cleared before parsing and the JSONException is swallowed, so
                // malformed JSON leaves it empty.
                ServerRule.getInstances().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException ignored) {
            }
        }

        public static Set<String> getNames() {
            Set<String> names = new HashSet<>();
            for (ServerRule rule : ServerRule.getInstances()) {
                names.add(rule.getName());
            }
            return names;
        }

        // Each entry maps a rule name to {"k": comma separated parts, "v": value}
        private static void parseRules(JSONObject rules) {
            Iterator<String> keys = rules.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Entries whose value is not a JSON object are skipped; optString gives an empty
                // string for a missing "k" or "v", and an empty "k" drops the rule.
                JSONObject ruleObject = rules.optJSONObject(key);
                if (ruleObject != null) {
                    String partsText = ruleObject.optString("k");
                    String ruleValue = ruleObject.optString("v");
                    if (!(partsText.length() == 0)) {
                        Set<ServerRule> set = ServerRule.getInstances();
                        // Limit 0 means no limit and empty pieces are kept: "a,,b" gives [a, "",
                        // b] and "a,b" gives [a, b].
                        List list = StringsKt.split((CharSequence) partsText, new String[]{","}, false, 0);
                        set.add(new ServerRule(key, list, ruleValue));
                    }
                }
            }
        }
    }

    public static final Set<ServerRule> getInstances() {
        // Returns null when the class is flagged as crashing.
        if (CrashShieldHandler.isObjectCrashing(ServerRule.class)) {
            return null;
        }
        try {
            return instances;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ServerRule.class);
            return null;
        }
    }

    private ServerRule(String name, List<String> parts, String value) {
        this.name = name;
        this.value = value;
        this.parts = parts;
    }

    public final String getName() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public final String getValue() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.value;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public final List<String> getParts() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            // A new list on each call keeps callers from changing the stored parts.
            return new ArrayList<>(this.parts);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }
}
