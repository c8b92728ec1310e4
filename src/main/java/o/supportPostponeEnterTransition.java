package o;

/**
 * Written for the first commit's caller o/FragmentLauncher: the callback of restore(activity,
 * queries, callback), the element finder's filter query (o/ElementFinderImpl names the same role
 * FilterCallback). No built caller calls a member on it, so it is a plain interface.
 */
public interface supportPostponeEnterTransition {
}
