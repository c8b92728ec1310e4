package o;

/**
 * Written for app/BindingSession, whose bind takes one of these. No member is
 * called, so it is an empty interface.
 */
public interface DatePickerBindingAdapter$DateChangedListener<T> {
}
