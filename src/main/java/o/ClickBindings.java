package o;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click adapter the exit-or-block sheet's binding calls: a tap on the view runs the view
 * model's action. It does what common/BindingAdapters.kt's onClick adapter (setOnClick) does; that
 * file is not in the build yet, and the binding should be pointed at it once it is.
 */
public final class ClickBindings {
    private ClickBindings() {
    }

    public static void setOnClickAction(View view, Function0<Unit> action) {
        view.setOnClickListener(v -> {
            if (action != null) {
                action.invoke();
            }
        });
    }
}
