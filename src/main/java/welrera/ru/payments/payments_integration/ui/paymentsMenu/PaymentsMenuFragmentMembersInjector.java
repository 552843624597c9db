/*
 * Wires a PaymentsMenuFragment. Five providers are captured at construction, and injectMembers
 * assigns the fragment's presenterProvider, navigationManager, navigationDestinations,
 * navArgumentsProvider and paymentMediaChooserFragmentProvider through one static setter each.
 * Only the presenter provider is stored as a provider. The other four are resolved with get()
 * during injection, so the fragment receives objects for them.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu;

import paymentsapi.BottomSheetProvider;
import paymentsapi.PaymentFragmentFactory;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentsMenuFragmentMembersInjector implements MembersInjector<PaymentsMenuFragment> {
    /**
     * Handed to the fragment unresolved, so the fragment controls when a PaymentsMenuPresenter is
     * created.
     */
    private final Provider<PaymentsMenuPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<NavigationHolder> navigationDestinationsProvider;

    private final Provider<PaymentFragmentFactory> navArgumentsProviderProvider;

    private final Provider<BottomSheetProvider> paymentMediaChooserFragmentProviderProvider;

    public PaymentsMenuFragmentMembersInjector(Provider<PaymentsMenuPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<NavigationHolder> navigationDestinationsProvider, Provider<PaymentFragmentFactory> navArgumentsProviderProvider, Provider<BottomSheetProvider> paymentMediaChooserFragmentProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.navigationDestinationsProvider = navigationDestinationsProvider;
        this.navArgumentsProviderProvider = navArgumentsProviderProvider;
        this.paymentMediaChooserFragmentProviderProvider = paymentMediaChooserFragmentProviderProvider;
    }

    public static MembersInjector<PaymentsMenuFragment> create(Provider<PaymentsMenuPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<NavigationHolder> navigationDestinationsProvider, Provider<PaymentFragmentFactory> navArgumentsProviderProvider, Provider<BottomSheetProvider> paymentMediaChooserFragmentProviderProvider) {
        return new PaymentsMenuFragmentMembersInjector(presenterProviderProvider, navigationManagerProvider, navigationDestinationsProvider, navArgumentsProviderProvider, paymentMediaChooserFragmentProviderProvider);
    }

    @Override
    public void injectMembers(PaymentsMenuFragment instance) {
        // Order matters only when something fails: if a get() on a later line throws, the fields
        // after it stay unassigned while earlier ones remain set.
        injectPresenterProvider(instance, presenterProviderProvider);
        // Writes navigationManager; none of the setter names in this class names the field it
        // sets.
        injectCalendar(instance, navigationManagerProvider.get());
        injectRouter(instance, navigationDestinationsProvider.get());
        injectInteractor(instance, navArgumentsProviderProvider.get());
        injectAnalytics(instance, paymentMediaChooserFragmentProviderProvider.get());
    }

  public static void injectPresenterProvider(PaymentsMenuFragment instance,
      Provider<PaymentsMenuPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCalendar(PaymentsMenuFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Stores the NavigationHolder in navigationDestinations.
   */
  public static void injectRouter(PaymentsMenuFragment instance,
      NavigationHolder navigationDestinations) {
    instance.navigationDestinations = navigationDestinations;
  }

  /**
   * Stores the PaymentFragmentFactory in navArgumentsProvider.
   */
  public static void injectInteractor(PaymentsMenuFragment instance,
      PaymentFragmentFactory navArgumentsProvider) {
    instance.navArgumentsProvider = navArgumentsProvider;
  }

  /**
   * Assigns paymentMediaChooserFragmentProvider; a null argument is stored as is.
   */
  public static void injectAnalytics(PaymentsMenuFragment instance,
      BottomSheetProvider paymentMediaChooserFragmentProvider) {
    instance.paymentMediaChooserFragmentProvider = paymentMediaChooserFragmentProvider;
  }
}
