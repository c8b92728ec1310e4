// Stand-in for CleverTap push templates' TemplateValidator
// (com.clevertap.android.pushtemplates.validators; the push templates library is not served),
// under the name o/BackgroundParams (its background validator) gives it: it holds the template's
// checkers by key (o.updateBounds, the library's Checker), and each validator lists the checkers
// its template needs.
package o;

import java.util.List;
import java.util.Map;

public abstract class PushTemplateParams {
    private final Map<String, ? extends updateBounds<? extends Object>> keys;

    protected PushTemplateParams(Map<String, ? extends updateBounds<? extends Object>> keys) {
        this.keys = keys;
    }

    public Map<String, ? extends updateBounds<? extends Object>> getKeys() {
        return keys;
    }

    public abstract List<updateBounds<? extends Object>> getParamValues();

    // Called by o/ValidatedBackgroundParams (the background validator wraps another validator).
    public boolean validate() {
        return validateKeys();
    }

    // Every checker is run (each failing one logs its message); true only when all pass.
    public boolean validateKeys() {
        boolean valid = true;
        for (updateBounds<? extends Object> check : getParamValues()) {
            valid = check.isValid() & valid;
        }
        return valid;
    }
}
