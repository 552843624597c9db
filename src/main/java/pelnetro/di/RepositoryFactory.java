/*
 * Dagger factory that asks PelneTroModule for the AvailabilityProvider store, with no other
 * inputs.
 */
package pelnetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import participants.navigation.AvailabilityProvider;

public final class RepositoryFactory implements Factory<AvailabilityProvider> {
    private final PelneTroModule module;

    public RepositoryFactory(PelneTroModule module) {
        this.module = module;
    }

    @Override
    public AvailabilityProvider get() {
        return provideRepository(module);
    }

    public static RepositoryFactory create(PelneTroModule module) {
        return new RepositoryFactory(module);
    }

    public static AvailabilityProvider provideRepository(PelneTroModule instance) {
        // Calls providePelneTroStore on every get(), and a null result throws
        // NullPointerException; the component memoizes it through DoubleCheck.
        return Preconditions.checkNotNullFromProvides(instance.providePelneTroStore());
    }
}
