/*
 * Fills the dependency fields of a SecondPaymentStepFragment from four Dagger providers that are
 * stored at construction. create and the constructor only store the providers. injectMembers then
 * routes each provider through a static setter that assigns one field of the fragment. Three
 * providers are resolved with get() at injection time, so the fragment holds their values as of
 * that moment. The presenter provider itself is handed over, and no presenter is built here.
 */
package welrera.ru.commonapp.ui.newPayment.step2.view;

import androidx.lifecycle.ViewModelProvider;

import messaging.ChainFactory;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecondPaymentStepFragmentMembersInjector implements MembersInjector<SecondPaymentStepFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<SecondPaymentStepPresenter> presenterProvider;

    private final Provider<ChainFactory> addressSuggesterProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public SecondPaymentStepFragmentMembersInjector(Provider<NavigationManager> routerProvider, Provider<SecondPaymentStepPresenter> presenterProvider, Provider<ChainFactory> addressSuggesterProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.routerProvider = routerProvider;
        this.presenterProvider = presenterProvider;
        this.addressSuggesterProvider = addressSuggesterProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<SecondPaymentStepFragment> create(Provider<NavigationManager> routerProvider, Provider<SecondPaymentStepPresenter> presenterProvider, Provider<ChainFactory> addressSuggesterProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new SecondPaymentStepFragmentMembersInjector(routerProvider, presenterProvider, addressSuggesterProvider, factoryProvider);
    }

    @Override
    public void injectMembers(SecondPaymentStepFragment instance) {
        // The order is router, presenter provider, addressSuggester, then view-model factory. Each
        // setter writes only its own field, so the order changes no result, but a get() that
        // throws leaves the later fields unset.
        injectRouter(instance, routerProvider.get());
        // Passing presenterProvider without calling get() leaves to the fragment when a presenter
        // is created and how many are made.
        injectPresenter(instance, presenterProvider);
        injectAnalytics(instance, addressSuggesterProvider.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

  public static void injectRouter(SecondPaymentStepFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectPresenter(SecondPaymentStepFragment instance,
      Provider<SecondPaymentStepPresenter> presenter) {
    instance.presenterProvider = presenter;
  }

  /**
   * Stores the ChainFactory in addressSuggester; whatever the method name says, it writes only
   * that one field.
   */
  public static void injectAnalytics(SecondPaymentStepFragment instance,
      ChainFactory addressSuggester) {
    instance.addressSuggester = addressSuggester;
  }

  public static void injectViewModelFactory(SecondPaymentStepFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
