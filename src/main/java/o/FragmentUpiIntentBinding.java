/*
 * View binding for the UPI intent fragment layout. inflate builds the view tree and bind looks up
 * its required children, failing fast when any is absent. Of the five children checked, only three
 * are kept as fields, and the upi_collect child is wrapped in its own UpiCollectBinding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUpiIntentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Group upiCollectGroup;

  public final RecyclerView upiOptionsList;

  public final UpiCollectBinding upiCollectBinding;

  private FragmentUpiIntentBinding(ConstraintLayout rootView,
      Group upiCollectGroup, RecyclerView upiOptionsList,
      UpiCollectBinding upiCollectBinding) {
    this.rootView = rootView;
    this.upiCollectGroup = upiCollectGroup;
    this.upiOptionsList = upiOptionsList;
    this.upiCollectBinding = upiCollectBinding;
  }

  @Override
  public View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, typed as View for the ViewBinding
    // interface.
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static FragmentUpiIntentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the root can be passed straight to
    // bind; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUpiIntentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.groupUpiCollect;
      Group upiCollectGroup = ViewBindings.findChildViewById(rootView, id);
      if (upiCollectGroup == null) {
        break missingId;
      }

      id = R.id.iv_dashes;
      AppCompatImageView ivDashes = ViewBindings.findChildViewById(rootView, id);
      if (ivDashes == null) {
        break missingId;
      }

      id = R.id.rvUpiOptions;
      RecyclerView upiOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (upiOptionsList == null) {
        break missingId;
      }

      id = R.id.tv_label_or;
      TextView tvLabelOr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOr == null) {
        break missingId;
      }

      id = R.id.upi_collect;
      View upiCollect = ViewBindings.findChildViewById(rootView, id);
      if (upiCollect == null) {
        break missingId;
      }
      UpiCollectBinding upiCollectBinding = UpiCollectBinding.bind(upiCollect);

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentUpiIntentBinding((ConstraintLayout) rootView, upiCollectGroup,
          upiOptionsList, upiCollectBinding);
    }
    // Reached only after a break, so id still holds the failed lookup, e.g. R.id.rvUpiOptions when
    // the list is absent, and getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
