package o;

import java.util.List;

/**
 * Written for its callers o/FragmentLauncher (the callback of restore(activity,
 * queries, callback), the element finder's filter query) and o/ElementFinderImpl: told the
 * queries whose elements are visible.
 */
public interface FilterCallback {
    void onFiltered(List<FlowState> visible);
}
