/*
 * Each get call builds a new HistoricMessages from the Context of the wrapped provider, which must
 * be a ContextProvider.
 */
package sdk;

import android.content.Context;

public final class HistoricMessageFactory implements InstanceProvider {
    private final InstanceProvider input;

    @Override
    public final Object get() {
        Context context = ((ContextProvider) input).getContext();
        return new HistoricMessages(context);
    }

    public HistoricMessageFactory(InstanceProvider input) {
        this.input = input;
    }
}
