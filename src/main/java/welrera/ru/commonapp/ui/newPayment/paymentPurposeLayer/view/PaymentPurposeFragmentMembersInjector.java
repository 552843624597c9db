/*
 * Fills a PaymentPurposeFragment's injected fields from Dagger providers. injectMembers resolves
 * the NavigationManager once with get() at injection time. It hands over the presenter Provider
 * itself, so no PaymentPurposePresenter is built during injection and the fragment decides when,
 * and how often, to ask for one. The static inject methods write the fragment fields directly and
 * can also be called one at a time without an injector instance.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import navigation.NavigationManager;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenter;
import javax.inject.Provider;

public final class PaymentPurposeFragmentMembersInjector implements MembersInjector<PaymentPurposeFragment> {
    private final Provider<NavigationManager> androidInjectorProvider;

    private final Provider<PaymentPurposePresenter> presenterProviderProvider;

    public PaymentPurposeFragmentMembersInjector(Provider<NavigationManager> androidInjectorProvider, Provider<PaymentPurposePresenter> presenterProviderProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<PaymentPurposeFragment> create(Provider<NavigationManager> androidInjectorProvider, Provider<PaymentPurposePresenter> presenterProviderProvider) {
        return new PaymentPurposeFragmentMembersInjector(androidInjectorProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(PaymentPurposeFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        // The Provider is stored rather than its value, so presenter creation is deferred until
        // the fragment calls get() on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

    public static void injectAndroidInjector(PaymentPurposeFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }

    public static void injectPresenterProvider(PaymentPurposeFragment instance, Provider<PaymentPurposePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
