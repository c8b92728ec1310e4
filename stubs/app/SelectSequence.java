// Stand-in for kotlinx.coroutines' SeqNumber of the old select implementation (gone from the served
// kotlinx-coroutines 1.10.2), which app/SelectionStates, the tree's copy of that select's constants,
// creates; no member of it is used.
package app;

public final class SelectSequence {
}
