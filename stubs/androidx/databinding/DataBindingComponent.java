// Stand-in for androidx.databinding:databinding-runtime (not served). The generator writes this
// interface with a getter per instance binding adapter; the app's adapters are all static, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
