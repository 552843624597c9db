/*
 * Used through SytaVelAssistedFactory. The three providers are held until createViewModel runs,
 * which resolves the API, the command listener and the pay view model, then builds the second-step
 * view model with the caller's rpid. Nothing is cached, so each call resolves all three providers
 * again and returns a new view model.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import app.api.EvmeRenApi;

/**
 * Builds SytavelSecondStepViewModel instances that need a runtime rpid as well as three injected
 * dependencies.
 */
public final class SytaVelViewModelFactory {
    private final Provider<EvmeRenApi> api;

    /**
     * Field names do not match their types: storage supplies a CommandListener and router supplies
     * a PayViewModel.
     */
    private final Provider<CommandListener> storage;

    private final Provider<PayViewModel> router;

    public SytaVelViewModelFactory(
            Provider<EvmeRenApi> api,
            Provider<CommandListener> storage,
            Provider<PayViewModel> router
    ) {
        this.api = api;
        this.storage = storage;
        this.router = router;
    }

    public static SytaVelViewModelFactory create(
            Provider<EvmeRenApi> api,
            Provider<CommandListener> storage,
            Provider<PayViewModel> router
    ) {
        return new SytaVelViewModelFactory(api, storage, router);
    }

    public static SytavelSecondStepViewModel newViewModel(
            EvmeRenApi api, CommandListener storage, PayViewModel router, String rpid
    ) {
        return new SytavelSecondStepViewModel(api, storage, router, rpid);
    }

    public SytavelSecondStepViewModel createViewModel(String rpid) {
        return newViewModel(api.get(), storage.get(), router.get(), rpid);
    }
}
