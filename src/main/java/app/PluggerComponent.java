/*
 * Component interface in the PluggerScope; its Builder takes a PluggerModule, and the component
 * exposes three dependencies.
 */
package app;

import com.dream.sports.pluggermodule.di.PluggerModule;

@PluggerScope
public interface PluggerComponent {

    public interface Builder {
        PluggerComponent getOuter();

        Builder create(PluggerModule pluggerModule);
    }

    BottomDependency getBottom();

    AttributeDependency getAttribute();

    StartWidthDependency getStartWidth();
}
