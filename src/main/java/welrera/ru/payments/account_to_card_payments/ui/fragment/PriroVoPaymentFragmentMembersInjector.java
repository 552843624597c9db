/*
 * A Dagger members injector that fills four fields of a PriroVoPaymentFragment after the fragment
 * exists. injectMembers resolves the NavigationHolder, the NavigationManager and the
 * SmsSignDialogController once each. It passes the presenter provider itself, unresolved, so the
 * fragment can create its presenter later on demand. Each static inject method writes one field
 * directly, and those fields must therefore be visible from this package. The method names differ
 * from the fields they set: injectDiComponent fills navigationDestinations and
 * injectDiSubcomponent fills navigationManager.
 */
package welrera.ru.payments.account_to_card_payments.ui.fragment;

import javax.inject.Provider;

import paymentsapi.SmsSignDialogController;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import welrera.ru.payments.account_to_card_payments.presentation.presenter.PriroVoPaymentsPresenter;

import dagger.MembersInjector;

public final class PriroVoPaymentFragmentMembersInjector implements MembersInjector<PriroVoPaymentFragment> {
    private final Provider<NavigationHolder> navigationHolderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * The provider object itself is what gets injected, not a presenter built from it.
     */
    private final Provider<PriroVoPaymentsPresenter> presenterProviderProvider;

    /**
     * Supplies the SmsSignDialogController that injectPresenterFactory stores.
     */
    private final Provider<SmsSignDialogController> presenterFactoryProvider;

    public PriroVoPaymentFragmentMembersInjector(Provider<NavigationHolder> navigationHolderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PriroVoPaymentsPresenter> presenterProviderProvider, Provider<SmsSignDialogController> presenterFactoryProvider) {
        this.navigationHolderProvider = navigationHolderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<PriroVoPaymentFragment> create(Provider<NavigationHolder> navigationHolderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PriroVoPaymentsPresenter> presenterProviderProvider, Provider<SmsSignDialogController> presenterFactoryProvider) {
        return new PriroVoPaymentFragmentMembersInjector(navigationHolderProvider, navigationManagerProvider, presenterProviderProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(PriroVoPaymentFragment instance) {
        // The three get calls in this method run in this order, so a failing provider leaves the
        // fields after it unset.
        injectDiComponent(instance, navigationHolderProvider.get());
        injectDiSubcomponent(instance, navigationManagerProvider.get());
        // No get here. The fragment receives the Provider and decides when, and how often, to
        // build a PriroVoPaymentsPresenter.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectPresenterFactory(instance, presenterFactoryProvider.get());
    }

  /**
   * Despite its name, this stores the NavigationHolder into navigationDestinations.
   */
  public static void injectDiComponent(PriroVoPaymentFragment instance,
      NavigationHolder navigationHolder) {
    instance.navigationDestinations = navigationHolder;
  }

  /**
   * Despite its name, this stores the NavigationManager into navigationManager.
   */
  public static void injectDiSubcomponent(PriroVoPaymentFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenterProvider(PriroVoPaymentFragment instance,
      Provider<PriroVoPaymentsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPresenterFactory(PriroVoPaymentFragment instance,
      SmsSignDialogController presenterFactory) {
    // The presenterFactory argument is stored in the signViewProvider field.
    instance.signViewProvider = presenterFactory;
  }
}
