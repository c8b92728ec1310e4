// Stand-in for the interface the data-binding generator writes into the app, with a getter per
// instance binding adapter; the app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
