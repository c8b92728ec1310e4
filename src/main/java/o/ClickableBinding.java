/*
 * Abstract binding base with two bindable inputs, a nullable Boolean enabled flag and a click
 * listener, both left to subclasses to store and apply through the abstract setters.
 */
package o;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
   @Bindable
   protected Boolean enabled;
   @Bindable
   protected View.OnClickListener clickListener;

   protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public abstract void setEnabled(@Nullable Boolean clickable);

   public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
