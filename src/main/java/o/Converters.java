/*
 * A stateless set of static forwarders: nearly every method passes its arguments, in order, to one
 * static method on ImageViewBindingAdapter and returns that result; ah$b and the Throwable
 * overload of valueOf go to onDateChanged instead. Names do not carry over, so toString calls ah$a
 * and ah$a calls toString, and the overload the Java compiler picks decides which target runs.
 */
package o;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Converters {

  /**
   * Forwards to ImageViewBindingAdapter.valueOf, not $values; the target's $values overloads are
   * reached through other names here.
   */
  public static final Object $values(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.valueOf(adapter, state);
  }

  public static final Object HaptikSDK$a(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.ah$b(adapter, state);
  }

  public static final Object Instrument(LinearLayoutBindingAdapter adapter, int index, AbsSavedState state) {
    return ImageViewBindingAdapter.values(adapter, index, state);
  }

  /**
   * C must accept elements of E, the adapter's element type, and state is typed to receive C, so
   * the compiler only allows a collection able to hold what the adapter yields.
   */
  public static final <E, C extends Collection<? super E>> Object Instrument(
      LinearLayoutBindingAdapter<? extends E> adapter, C collection, AbsSavedState<? super C> state) {
    return ImageViewBindingAdapter.$values(adapter, collection, state);
  }

  public static final Object Instrument(LinearLayoutBindingAdapter adapter, Comparator comparator,
      AbsSavedState state) {
    return ImageViewBindingAdapter.valueOf(adapter, comparator, state);
  }

  public static final Object Instrument(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.$values(adapter, state);
  }

  public static final <E, C extends ObservableListAdapter<? super E>> Object Instrument(
      LinearLayoutBindingAdapter<? extends E> adapter, C target, AbsSavedState<? super C> state) {
    return ImageViewBindingAdapter.valueOf(adapter, target, state);
  }

  public static final Object InstrumentAction(LinearLayoutBindingAdapter adapter, int index, AbsSavedState state) {
    return ImageViewBindingAdapter.InstrumentAction(adapter, index, state);
  }

  /**
   * Overload choice matters: an int literal binds to the int overload and ends at
   * ImageViewBindingAdapter.InstrumentAction, but a boxed Integer binds here, since Java prefers
   * this subtyping match over unboxing, and ends at $values; a Map binds to the Map overload.
   */
  public static final Object InstrumentAction(LinearLayoutBindingAdapter adapter, Object element, AbsSavedState state) {
    return ImageViewBindingAdapter.$values(adapter, element, state);
  }

  /**
   * The adapter must yield kotlin.Pair values whose key and value types fit the map M, which state
   * is typed to receive.
   */
  public static final <K, V, M extends Map<? super K, ? super V>> Object InstrumentAction(
      LinearLayoutBindingAdapter<? extends kotlin.Pair<? extends K, ? extends V>> adapter,
      M map, AbsSavedState<? super M> state) {
    return ImageViewBindingAdapter.$values(adapter, map, state);
  }

  public static final Object InstrumentAction(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.Instrument(adapter, state);
  }

  public static final Object InstrumentAction(LinearLayoutBindingAdapter adapter, ObservableListAdapter target,
      AbsSavedState state) {
    return ImageViewBindingAdapter.Instrument(adapter, target, state);
  }

  public static final Object ag$a(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.ag$a(adapter, state);
  }

  public static final Object ah$a(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.toString(adapter, state);
  }

  /**
   * Unlike its neighbours this goes to onDateChanged; state is typed to accept a List of the
   * adapter's element type E.
   */
  public static final <E> Object ah$b(LinearLayoutBindingAdapter<? extends E> adapter,
      AbsSavedState<? super List<? extends E>> state) {
    return onDateChanged.Instrument(adapter, state);
  }

  public static final Object toString(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.ah$a(adapter, state);
  }

  public static final Object valueOf(LinearLayoutBindingAdapter adapter, Object element, AbsSavedState state) {
    return ImageViewBindingAdapter.valueOf(adapter, element, state);
  }

  /**
   * A List or Set argument binds here rather than to the Object overload, and reaches
   * ImageViewBindingAdapter.InstrumentAction, not valueOf.
   */
  public static final Object valueOf(LinearLayoutBindingAdapter adapter, Collection collection, AbsSavedState state) {
    return ImageViewBindingAdapter.InstrumentAction(adapter, collection, state);
  }

  public static final Object valueOf(LinearLayoutBindingAdapter adapter, Comparator comparator, AbsSavedState state) {
    return ImageViewBindingAdapter.$values(adapter, comparator, state);
  }

  public static final Object valueOf(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.values(adapter, state);
  }

  /**
   * The only void method and the only one taking no AbsSavedState.
   */
  public static final void valueOf(LinearLayoutBindingAdapter<?> adapter, Throwable e) {
    onDateChanged.values(adapter, e);
  }

  public static final Object values(LinearLayoutBindingAdapter adapter, AbsSavedState state) {
    return ImageViewBindingAdapter.InstrumentAction(adapter, state);
  }
}
