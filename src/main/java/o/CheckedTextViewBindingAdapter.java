package o;

/**
 * An ObservableListAdapter that also gives access to its source adapter.
 */
public interface CheckedTextViewBindingAdapter<E> extends ObservableListAdapter<E> {
   LinearLayoutBindingAdapter<E> getSource();
}
