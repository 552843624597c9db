/*
 * Exposes SytavelSecondStepViewModel creation as an assisted factory: rpid is the runtime
 * argument, while the other dependencies come from the wrapped SytaVelViewModelFactory.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

/**
 * Adapts SytaVelViewModelFactory to the AssistedFactory interface. rpid is passed through
 * unchanged.
 */
public final class SytaVelAssistedFactory implements SytavelSecondStepViewModel.AssistedFactory {
    private final SytaVelViewModelFactory factory;

    SytaVelAssistedFactory(SytaVelViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<SytavelSecondStepViewModel.AssistedFactory> provide(SytaVelViewModelFactory factory) {
        // Builds one adapter per provide call, which the Provider returns on every get().
        return InstanceFactory.create(new SytaVelAssistedFactory(factory));
    }

    @Override
    public SytavelSecondStepViewModel create(String rpid) {
        return factory.createViewModel(rpid);
    }
}
