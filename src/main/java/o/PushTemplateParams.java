package o;

import java.util.List;
import java.util.Map;

/**
 * Written for the first commit's callers o/TitleMessageParams and o/ValidatedBackgroundParams
 * (o/BackgroundParams extends it too): a push template's payload check. It keeps the key map it
 * is given; each template names the values it needs (getParamValues), and validateKeys checks
 * them all.
 */
public abstract class PushTemplateParams {
    private final Map<String, ? extends ParamValue<? extends Object>> keys;

    public PushTemplateParams(Map<String, ? extends ParamValue<? extends Object>> keys) {
        this.keys = keys;
    }

    public final Map<String, ? extends ParamValue<? extends Object>> getKeys() {
        return this.keys;
    }

    public abstract List<ParamValue<? extends Object>> getParamValues();

    /**
     * A template that adds no check of its own is valid when its values are.
     */
    public boolean validate() {
        return validateKeys();
    }

    /**
     * True when every value the template names passes; all are checked.
     */
    public boolean validateKeys() {
        boolean valid = true;
        for (ParamValue<? extends Object> value : getParamValues()) {
            valid &= value.isValid();
        }
        return valid;
    }
}
