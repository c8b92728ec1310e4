/*
 * Converts a Firebase Performance Trace into a TreeNode. It fills the builder's name, start time,
 * duration, counters and metadata from the trace, and recurses into each child trace so the result
 * mirrors the whole trace tree. Session records are attached only when the trace yields any.
 */
package o;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.util.Arrays;
import java.util.List;

public class TraceMapper {
    private final Trace source;

    public TraceMapper(Trace src) {
        this.source = src;
    }

    public TreeNode toNode() {
        TreeNode.Builder nb = TreeNode.newBuilder().setName(this.source.ag$a()).setStartTime(this.source.ah$a().$values()).setDuration(this.source.ah$a().values(this.source.ah$b()));
        for (Counter counter : this.source.valueOf().values()) {
            nb.addCounter(counter.valueOf(), counter.values());
        }
        List<Trace> childTraces = this.source.HaptikSDK$d();
        if (!childTraces.isEmpty()) {
            for (Trace child : childTraces) {
                nb.addChild(new TraceMapper(child).toNode());
            }
        }
        nb.setMetadata(this.source.$values());
        TraceSession[] sessions = PerfSession.InstrumentAction(this.source.HaptikSDK$a());
        // A null session array is skipped instead of being added.
        if (sessions != null) {
            nb.addSessions(Arrays.asList(sessions));
        }
        return nb.build();
    }
}
