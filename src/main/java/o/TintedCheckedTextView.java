/*
 * Package-private subclass that adds only an empty public no-argument constructor.
 */
package o;

class TintedCheckedTextView extends TintableCheckedTextView {

    public TintedCheckedTextView() {
    }
}
