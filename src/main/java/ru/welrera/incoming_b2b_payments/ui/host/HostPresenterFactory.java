/*
 * Dagger factory that builds a new view model on every get call, taking the API from the provider
 * at that moment.
 */
package ru.welrera.incoming_b2b_payments.ui.host;

import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi;
import javax.inject.Provider;

/**
 * Produces TalsaVexHostViewModel from a provider of the payments API.
 */
public final class HostPresenterFactory implements dagger.internal.Factory<TalsaVexHostViewModel> {
    private final Provider<TalsaVexPaymentsApi> apiProvider;

    public HostPresenterFactory(Provider<TalsaVexPaymentsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static HostPresenterFactory create(Provider<TalsaVexPaymentsApi> apiProvider) {
        return new HostPresenterFactory(apiProvider);
    }

    public static TalsaVexHostViewModel newInstance(TalsaVexPaymentsApi talsaVexPaymentsApi) {
        return new TalsaVexHostViewModel(talsaVexPaymentsApi);
    }

    /**
     * The provider is asked again on each call, so whether the API instance is shared depends on
     * how it is bound.
     */
    @Override
    public TalsaVexHostViewModel get() {
        return newInstance(this.apiProvider.get());
    }
}
