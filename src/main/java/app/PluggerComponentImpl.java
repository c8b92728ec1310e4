/*
 * Assembles a component from a PluggerModule. The nested Builder takes the module, build creates
 * the instance, and the constructor wires one provider per exposed type from the matching factory.
 * The startWidth, customAttribute and bottom accessors then just ask those providers, so each
 * result comes from that module's factory as wrapped by Providers.wrap.
 */
package app;

import com.dream.sports.pluggermodule.di.PluggerModule;

import javax.inject.Provider;

public final class PluggerComponentImpl implements PluggerComponent {
    private Provider<CustomAttribute> customAttributeProvider;
    private Provider<Bottom> bottomProvider;
    private Provider<StartWidth> startWidthProvider;

    /**
     * The byte parameter is ignored; this package-visible constructor only forwards to the private
     * one so Builder can create instances.
     */
    PluggerComponentImpl(PluggerModule pluggerModule, byte b) {
        this(pluggerModule);
    }

    private PluggerComponentImpl(PluggerModule pluggerModule) {
        initialize(pluggerModule);
    }

    public static PluggerComponent.Creator builder() {
        return new Builder((byte) 0);
    }

    private void initialize(PluggerModule pluggerModule) {
        this.startWidthProvider = Providers.wrap(StartWidthFactory.of(pluggerModule));
        this.customAttributeProvider = Providers.wrap(CustomAttributeFactory.of(pluggerModule));
        this.bottomProvider = Providers.wrap(BottomFactory.of(pluggerModule));
    }

    @Override
    public final StartWidth startWidth() {
        return this.startWidthProvider.get();
    }

    @Override
    public final CustomAttribute customAttribute() {
        return this.customAttributeProvider.get();
    }

    @Override
    public final Bottom bottom() {
        return this.bottomProvider.get();
    }

    static final class Builder implements PluggerComponent.Creator {
        private PluggerModule module;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override
        public final PluggerComponent.Creator withModule(PluggerModule pluggerModule) {
            return setModule(pluggerModule);
        }

        public final Builder setModule(PluggerModule pluggerModule) {
            this.module = Checks.notNull(pluggerModule);
            return this;
        }

        @Override
        public final PluggerComponent build() {
            // withModule or setModule must be called before build; Checks.requireSet checks the
            // module before it is used.
            Checks.requireSet(this.module, PluggerModule.class);
            return new PluggerComponentImpl(this.module, (byte) 0);
        }
    }
}
