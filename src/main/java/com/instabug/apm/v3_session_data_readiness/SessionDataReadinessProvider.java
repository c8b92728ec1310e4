/*
 * Answers, for each session id, whether that session's data is ready by letting registered
 * listeners mark shared readiness items. isDataReady builds one item per id, passes the whole map
 * to every listener, and then reads each item's ready flag into the result. Listeners are held
 * weakly in a synchronized set, so a listener that is no longer referenced elsewhere drops out
 * even without removeListener.
 */
package com.instabug.apm.v3_session_data_readiness;

import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

// V3 ready session data provider implementation
public final class SessionDataReadinessProvider implements FeatureSessionLazyDataProvider {

    private final Set<ReadinessListener> listeners;

    public SessionDataReadinessProvider() {
        // Weak keys mean the set does not keep listeners alive. synchronizedSet guards add, remove
        // and the copy made in notifyListeners.
        Set<ReadinessListener> weakHashSet = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
        Intrinsics.checkNotNullExpressionValue(weakHashSet, "synchronizedSet(Collecti…etFromMap(WeakHashMap()))");
        listeners = weakHashSet;
    }

    /**
     * Returns, for each requested session id, whether its data is ready as reported by the registered listeners
     */
    @Override
    public Map<String, Boolean> isDataReady(List<String> sessionIds) {
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");

        // A linked map keeps the order of the requested ids. A duplicate id collapses into one
        // entry, so the result can be smaller than the input.
        Map<String, ReadinessItem> map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sessionIds, 10)), 16));
        for (String element : sessionIds)
            map.put(element, new ReadinessItem());

        notifyListeners(map);

        // Each entry's value is whatever ready state the listeners left on its item after
        // notifyListeners returned.
        Map<String, Boolean> destination = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry<String, ReadinessItem> entry : map.entrySet())
            destination.put(entry.getKey(), entry.getValue().isReady());

        return destination;
    }

    private void notifyListeners(Map<String, ReadinessItem> map) {
        List<ReadinessListener> snapshot;
        synchronized (listeners) {
            // Iterating a synchronized set requires holding its lock, so the copy is made under
            // that lock.
            snapshot = CollectionsKt.toList(listeners);
            Unit unit = Unit.INSTANCE;
        }
        // Outside the lock: a listener waits for its own executor, whose tasks remove listeners.
        for (ReadinessListener readinessListener : snapshot) {
            readinessListener.processReadiness(map);
        }
    }

    public void addListener(ReadinessListener handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        listeners.add(handler);
    }

    public void removeListener(ReadinessListener handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        listeners.remove(handler);
    }
}
