package o;

import javax.inject.Provider;

public final class MaxUpdatesFactory implements ObjectFactory {
    /**
     * Each field is a Provider for one MaxUpdates constructor argument, kept in the same position
     * it takes in that constructor.
     */
    private final Provider<DurationSource> durationProvider;
    private final Provider<MinIntervalSetter> minIntervalProvider;
    private final Provider<MinDistanceSource> minDistanceProvider;
    private final Provider<LocationRequestCompat$Builder> builderProvider;
    private final Provider<IntervalClearer> clearIntervalProvider;
    private final Provider<LocationRequestCompat$Api19Impl> apiImplProvider;
    private final Provider<MinDistanceSetter> minDistanceSetProvider;
    private final Provider<MaxDelaySetter> maxDelayProvider;
    private final Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda1> lambdaProvider;
    private final Provider<MaxDelaySource> maxDelayGetProvider;

    /**
     * Meets the ObjectFactory contract by delegating, so it returns a new MaxUpdates typed as
     * Object that callers must cast.
     */
    @Override
    public Object get() {
        return createMaxUpdates();
    }

    /**
     * Only stores the providers; none is called until createMaxUpdates, so no dependency is
     * resolved when the factory is built.
     */
    public MaxUpdatesFactory(Provider<DurationSource> provider, Provider<MinIntervalSetter> provider2, Provider<MinDistanceSource> provider3, Provider<LocationRequestCompat$Builder> provider4, Provider<IntervalClearer> provider5, Provider<LocationRequestCompat$Api19Impl> provider6, Provider<MinDistanceSetter> provider7, Provider<MaxDelaySetter> provider8, Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda1> provider9, Provider<MaxDelaySource> provider10) {
        this.durationProvider = provider;
        this.minIntervalProvider = provider2;
        this.minDistanceProvider = provider3;
        this.builderProvider = provider4;
        this.clearIntervalProvider = provider5;
        this.apiImplProvider = provider6;
        this.minDistanceSetProvider = provider7;
        this.maxDelayProvider = provider8;
        this.lambdaProvider = provider9;
        this.maxDelayGetProvider = provider10;
    }

    public MaxUpdates createMaxUpdates() {
        // Providers are queried left to right, so a side effect of one get happens before the
        // next. A provider that throws stops construction before MaxUpdates is created.
        return newInstance(this.durationProvider.get(), this.minIntervalProvider.get(), this.minDistanceProvider.get(), this.builderProvider.get(), this.clearIntervalProvider.get(), this.apiImplProvider.get(), this.minDistanceSetProvider.get(), this.maxDelayProvider.get(), this.lambdaProvider.get(), this.maxDelayGetProvider.get());
    }

    /**
     * Static factory that is the same as calling the constructor with the same ten providers in
     * the same order.
     */
    public static MaxUpdatesFactory create(Provider<DurationSource> provider, Provider<MinIntervalSetter> provider2, Provider<MinDistanceSource> provider3, Provider<LocationRequestCompat$Builder> provider4, Provider<IntervalClearer> provider5, Provider<LocationRequestCompat$Api19Impl> provider6, Provider<MinDistanceSetter> provider7, Provider<MaxDelaySetter> provider8, Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda1> provider9, Provider<MaxDelaySource> provider10) {
        return new MaxUpdatesFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Builds MaxUpdates straight from values that are already resolved and skips the providers. No
     * argument is checked for null here.
     */
    public static MaxUpdates newInstance(DurationSource duration, MinIntervalSetter minIntervalSetter, MinDistanceSource minDistance, LocationRequestCompat$Builder builder, IntervalClearer intervalClearer, LocationRequestCompat$Api19Impl apiImpl, MinDistanceSetter minDistanceSetter, MaxDelaySetter maxDelaySetter, LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda1 lambda, MaxDelaySource maxDelay) {
        return new MaxUpdates(duration, minIntervalSetter, minDistance, builder, intervalClearer, apiImpl, minDistanceSetter, maxDelaySetter, lambda, maxDelay);
    }
}
