/*
 * Dagger factory that supplies an AvailabilityProvider by calling createFeatureApi on the held
 * RallaRexDependenciesFactory module; PaymentsComponent caches it with DoubleCheck and returns it
 * from router().
 */
package app.payments;

import participants.navigation.AvailabilityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProviderFactory implements Factory<AvailabilityProvider> {
    private final RallaRexDependenciesFactory presenterModule;

    public ModelProviderFactory(RallaRexDependenciesFactory presenterModule) {
        this.presenterModule = presenterModule;
    }

    @Override
    public AvailabilityProvider get() {
        return provideModel(this.presenterModule);
    }

    public static ModelProviderFactory create(RallaRexDependenciesFactory presenterModule) {
        return new ModelProviderFactory(presenterModule);
    }

    public static AvailabilityProvider provideModel(RallaRexDependenciesFactory presenterModule) {
        // A null from createFeatureApi is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(presenterModule.createFeatureApi());
    }
}
