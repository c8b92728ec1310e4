package o;

/**
 * Written for the first commit's app/BindingSession, whose bind takes one of these. No member is
 * called, so it is an empty interface.
 */
public interface DatePickerBindingAdapter$DateChangedListener<T> {
}
