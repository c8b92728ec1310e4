package o;

import java.util.List;

/**
 * Written for the first commit's callers o/FragmentLauncher (the callback of restore(activity,
 * queries, callback), the element finder's filter query) and o/ElementFinderImpl (which names the
 * same role FilterCallback): told the queries whose elements are visible.
 */
public interface supportPostponeEnterTransition {
    void onFiltered(List<FlowState> visible);
}
