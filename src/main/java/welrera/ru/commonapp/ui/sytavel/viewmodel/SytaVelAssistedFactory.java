package welrera.ru.commonapp.ui.sytavel.viewmodel;

import M2.a_2;
import v2.e_2;

/**
 * Adapts SytaVelViewModelFactory to the AssistedFactory interface. rpid is passed through
 * unchanged.
 */
public final class SytaVelAssistedFactory implements SytavelSecondStepViewModel.AssistedFactory {
    private final SytaVelViewModelFactory factory;

    /**
     * Package-private, so outside code gets instances only through provide.
     */
    SytaVelAssistedFactory(SytaVelViewModelFactory factory) {
        this.factory = factory;
    }

    public static a_2<SytavelSecondStepViewModel.AssistedFactory> provide(SytaVelViewModelFactory factory) {
        return e_2.a(new SytaVelAssistedFactory(factory));
    }

    @Override
    public SytavelSecondStepViewModel create(String rpid) {
        return factory.createViewModel(rpid);
    }
}
