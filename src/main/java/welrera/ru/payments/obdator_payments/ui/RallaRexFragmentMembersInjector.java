/*
 * Fills a RallaRexFragment's dependency fields after the fragment exists. The constructor or
 * create() stores five providers, and injectMembers pulls from them and hands each value to a
 * static setter that assigns one field. Four fields receive a resolved object, while
 * presenterProvider receives the provider itself, so the fragment decides when to obtain a
 * presenter. The static setters can also be called on their own to set a single field without
 * building an injector.
 */
package welrera.ru.payments.obdator_payments.ui;

import paymentsapi.PaymentFragmentFactory;

import app.ui.host.FragmentListener;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes RallaRexFragment fields directly, so those fields must not be private. Sharing
 * the fragment's package is what lets this compile.
 */
public final class RallaRexFragmentMembersInjector implements MembersInjector<RallaRexFragment> {
    /**
     * Passed to the fragment unresolved; injectMembers never calls get() on it.
     */
    private final Provider<RallaRexPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> featuresProvider;

    private final Provider<NavigationHolder> paymentsDiProvider;

    private final Provider<PaymentFragmentFactory> navArgumentsProviderProvider;

    private final Provider<FragmentListener> fragmentDependencyProvider;

    public RallaRexFragmentMembersInjector(Provider<RallaRexPresenter> presenterProviderProvider, Provider<NavigationManager> featuresProvider, Provider<NavigationHolder> paymentsDiProvider, Provider<PaymentFragmentFactory> navArgumentsProviderProvider, Provider<FragmentListener> fragmentDependencyProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.featuresProvider = featuresProvider;
        this.paymentsDiProvider = paymentsDiProvider;
        this.navArgumentsProviderProvider = navArgumentsProviderProvider;
        this.fragmentDependencyProvider = fragmentDependencyProvider;
    }

    public static MembersInjector<RallaRexFragment> create(Provider<RallaRexPresenter> presenterProviderProvider, Provider<NavigationManager> featuresProvider, Provider<NavigationHolder> paymentsDiProvider, Provider<PaymentFragmentFactory> navArgumentsProviderProvider, Provider<FragmentListener> fragmentDependencyProvider) {
        return new RallaRexFragmentMembersInjector(presenterProviderProvider, featuresProvider, paymentsDiProvider, navArgumentsProviderProvider, fragmentDependencyProvider);
    }

    @Override
    public void injectMembers(RallaRexFragment instance) {
        // Stores the provider rather than a presenter, so each presenter request happens inside
        // the fragment after injection, and may happen more than once. The providers are read in
        // the order of these lines; if a later get() throws, the fields assigned above it keep
        // their values and the rest stay unset.
        injectPresenterProvider(instance, presenterProviderProvider);
        // The NavigationManager is stored in the fragment's features field.
        injectCalendar(instance, featuresProvider.get());
        injectPresenterSettings(instance, paymentsDiProvider.get());
        injectRouter(instance, navArgumentsProviderProvider.get());
        injectFragmentDependency(instance, fragmentDependencyProvider.get());
    }

  /**
   * Assigns without a null check, so a null argument leaves the field null.
   */
  public static void injectPresenterProvider(RallaRexFragment instance,
      Provider<RallaRexPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCalendar(RallaRexFragment instance, NavigationManager features) {
    instance.features = features;
  }

  public static void injectPresenterSettings(RallaRexFragment instance,
      NavigationHolder paymentsDi) {
    instance.paymentsDi = paymentsDi;
  }

  public static void injectRouter(RallaRexFragment instance,
      PaymentFragmentFactory navArgumentsProvider) {
    instance.navArgumentsProvider = navArgumentsProvider;
  }

  public static void injectFragmentDependency(RallaRexFragment instance,
      FragmentListener fragmentDependency) {
    instance.fragmentDependency = fragmentDependency;
  }
}
