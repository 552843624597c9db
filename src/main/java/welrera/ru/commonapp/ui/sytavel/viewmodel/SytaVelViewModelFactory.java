package welrera.ru.commonapp.ui.sytavel.viewmodel;

import M2.a_2;
import app.analytics6.CommandListener;
import app.api.EvmeRenApi;

/**
 * Builds SytavelSecondStepViewModel instances that need a runtime rpid as well as three injected
 * dependencies.
 */
public final class SytaVelViewModelFactory {
    private final a_2<EvmeRenApi> api;

    private final a_2<CommandListener> storage;

    private final a_2<PayViewModel> router;

    public SytaVelViewModelFactory(
            a_2<EvmeRenApi> api,
            a_2<CommandListener> storage,
            a_2<PayViewModel> router
    ) {
        this.api = api;
        this.storage = storage;
        this.router = router;
    }

    public static SytaVelViewModelFactory create(
            a_2<EvmeRenApi> api,
            a_2<CommandListener> storage,
            a_2<PayViewModel> router
    ) {
        return new SytaVelViewModelFactory(api, storage, router);
    }

    /**
     * Static path for callers that already hold resolved dependencies. No holder is read here.
     */
    public static SytavelSecondStepViewModel newViewModel(
            EvmeRenApi api, CommandListener storage, PayViewModel router, String rpid
    ) {
        return new SytavelSecondStepViewModel(api, storage, router, rpid);
    }

    public SytavelSecondStepViewModel createViewModel(String rpid) {
        // The holders are read on every call, not in the constructor. Each view model gets
        // whatever get() returns at that moment.
        return newViewModel(api.get(), storage.get(), router.get(), rpid);
    }
}
