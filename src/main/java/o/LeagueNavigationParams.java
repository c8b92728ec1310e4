/*
 * Builds the parameters for navigating away from the league screen: a map that names it as both
 * source and previous screen and carries the callbackKey taken from a FlowState, which must not be
 * null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LeagueNavigationParams {

    public static final Companion INSTANCE = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public static Map<String, Serializable> createParams(FlowState flowState) {
            Intrinsics.checkNotNullParameter(flowState, "flowState");
            Map<String, Serializable> map = new HashMap<>();
            map.put("sourceScreen", "leagueActivity");
            map.put("previousScreenName", "leagueActivity");
            map.put("callbackKey", flowState.getString("callbackKey"));
            return map;
        }

        /**
         * Takes an unused byte just to reach the private constructor.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
