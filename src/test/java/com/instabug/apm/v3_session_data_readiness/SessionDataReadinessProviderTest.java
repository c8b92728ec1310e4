package com.instabug.apm.v3_session_data_readiness;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SessionDataReadinessProviderTest {

    /**
     * As the app-flow handler does, a listener waits for its own executor while the provider asks it;
     * a task on that executor that stops listening must not wait for the provider's lock forever.
     */
    @Test(timeout = 10_000)
    public void aListenerWaitingOnATaskThatRemovesAListenerDoesNotDeadlock() throws Exception {
        SessionDataReadinessProvider provider = new SessionDataReadinessProvider();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ReadinessListener listener = new ReadinessListener() {
            @Override
            public void processReadiness(Map readiness) {
                try {
                    executor.submit(() -> provider.removeListener(this)).get(5, TimeUnit.SECONDS);
                    ((ReadinessItem) readiness.get("s1")).notifyReady();
                } catch (Exception e) {
                    throw new AssertionError("the listener's task could not remove it", e);
                }
            }

            @Override
            public boolean isReady() {
                return true;
            }
        };
        provider.addListener(listener);
        // The listener reports the session's data still pending.
        assertEquals(Collections.singletonMap("s1", false), provider.isDataReady(Collections.singletonList("s1")));
        // Removed by its task: a second request reaches no listener, so the session counts as ready.
        assertEquals(Collections.singletonMap("s1", true), provider.isDataReady(Collections.singletonList("s1")));
        executor.shutdown();
    }
}
