/*
 * Supplies a Bottom from a PluggerModule. The get, bottom and static bottomOf methods all end in
 * module.provideBottom, and the result passes through Checks.notNullProvided before it is
 * returned.
 */
package app;

import com.dream.sports.pluggermodule.di.PluggerModule;

public final class BottomFactory implements ProvisionFactory {
    private final PluggerModule module;

    @Override
    public final Object get() {
        return bottom();
    }

    public BottomFactory(PluggerModule pluggerModule) {
        this.module = pluggerModule;
    }

    public final Bottom bottom() {
        return bottomOf(this.module);
    }

    public static BottomFactory of(PluggerModule pluggerModule) {
        return new BottomFactory(pluggerModule);
    }

    public static Bottom bottomOf(PluggerModule pluggerModule) {
        return Checks.notNullProvided(pluggerModule.provideBottom());
    }
}
