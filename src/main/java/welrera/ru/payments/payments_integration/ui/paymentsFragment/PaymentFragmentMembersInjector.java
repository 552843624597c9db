/*
 * Populates eight dependency fields of a PaymentFragment. The eight providers arrive through
 * create() or the constructor. injectMembers resolves seven of them and passes the eighth, the
 * PaymentPresenter provider, through unchanged so the fragment obtains presenters itself. Each
 * value goes through a public static setter that assigns exactly one field, and the setter names
 * do not tell which field that is, so read each setter's body before changing one.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment;

import paymentsapi.AccountChooserFactory;
import paymentsapi.BottomSheetProvider;
import paymentsapi.PaymentFragmentFactory;
import paymentsapi.RecognizeViewFactory;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import navigation.screens.ScreenComponent;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns fields directly on PaymentFragment, which compiles only while those fields are not
 * private and both classes share this package.
 */
public final class PaymentFragmentMembersInjector implements MembersInjector<PaymentFragment> {
    private final Provider<PaymentFragmentFactory> navArgumentsProviderProvider;

    private final Provider<NavigationHolder> navigationHolderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<AccountChooserFactory> accountSelectorFragmentProviderProvider;

    private final Provider<ScreenComponent> dependenciesProvider;

    /**
     * Kept as a provider for the fragment's own use; injectMembers never calls get() on it.
     */
    private final Provider<PaymentPresenter> presenterProviderProvider;

    private final Provider<RecognizeViewFactory> recognizeDialogProviderProvider;

    private final Provider<BottomSheetProvider> paymentMediaChooserFragmentProviderProvider;

    public PaymentFragmentMembersInjector(Provider<PaymentFragmentFactory> navArgumentsProviderProvider, Provider<NavigationHolder> navigationHolderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<AccountChooserFactory> accountSelectorFragmentProviderProvider, Provider<ScreenComponent> dependenciesProvider, Provider<PaymentPresenter> presenterProviderProvider, Provider<RecognizeViewFactory> recognizeDialogProviderProvider, Provider<BottomSheetProvider> paymentMediaChooserFragmentProviderProvider) {
        this.navArgumentsProviderProvider = navArgumentsProviderProvider;
        this.navigationHolderProvider = navigationHolderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.accountSelectorFragmentProviderProvider = accountSelectorFragmentProviderProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.recognizeDialogProviderProvider = recognizeDialogProviderProvider;
        this.paymentMediaChooserFragmentProviderProvider = paymentMediaChooserFragmentProviderProvider;
    }

    public static MembersInjector<PaymentFragment> create(Provider<PaymentFragmentFactory> navArgumentsProviderProvider, Provider<NavigationHolder> navigationHolderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<AccountChooserFactory> accountSelectorFragmentProviderProvider, Provider<ScreenComponent> dependenciesProvider, Provider<PaymentPresenter> presenterProviderProvider, Provider<RecognizeViewFactory> recognizeDialogProviderProvider, Provider<BottomSheetProvider> paymentMediaChooserFragmentProviderProvider) {
        return new PaymentFragmentMembersInjector(navArgumentsProviderProvider, navigationHolderProvider, navigationManagerProvider, accountSelectorFragmentProviderProvider, dependenciesProvider, presenterProviderProvider, recognizeDialogProviderProvider, paymentMediaChooserFragmentProviderProvider);
    }

    @Override
    public void injectMembers(PaymentFragment instance) {
        // Seven get() calls happen in the order of these lines; if any of them throws, only the
        // fields assigned above it are set.
        injectPaymentFormatter(instance, navArgumentsProviderProvider.get());
        injectDataStore(instance, navigationHolderProvider.get());
        // Writes navigationManager, not a presenter field.
        injectPresenterProvider(instance, navigationManagerProvider.get());
        injectPaymentInteractor(instance, accountSelectorFragmentProviderProvider.get());
        injectTransactionsRouter(instance, dependenciesProvider.get());
        // The only unresolved argument: the fragment receives the provider, so a presenter is
        // requested later, when the fragment asks, and possibly more than once.
        injectPresenterFactory(instance, presenterProviderProvider);
        injectResourceManager(instance, recognizeDialogProviderProvider.get());
        injectAnalytics(instance, paymentMediaChooserFragmentProviderProvider.get());
    }

  /**
   * Stores the PaymentFragmentFactory in navArgumentsProvider; a null argument is stored as is.
   */
  public static void injectPaymentFormatter(PaymentFragment instance,
      PaymentFragmentFactory navArgumentsProvider) {
    instance.navArgumentsProvider = navArgumentsProvider;
  }

  public static void injectDataStore(PaymentFragment instance,
      NavigationHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectPresenterProvider(PaymentFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPaymentInteractor(PaymentFragment instance,
      AccountChooserFactory accountSelectorFragmentProvider) {
    instance.accountSelectorFragmentProvider = accountSelectorFragmentProvider;
  }

  /**
   * Stores the ScreenComponent in the fragment's dependencies field.
   */
  public static void injectTransactionsRouter(PaymentFragment instance,
      ScreenComponent dependencies) {
    instance.dependencies = dependencies;
  }

  /**
   * Takes the Provider itself; passing an already resolved presenter would not type-check.
   */
  public static void injectPresenterFactory(PaymentFragment instance,
      Provider<PaymentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectResourceManager(PaymentFragment instance,
      RecognizeViewFactory recognizeDialogProvider) {
    instance.recognizeDialogProvider = recognizeDialogProvider;
  }

  /**
   * Writes paymentMediaChooserFragmentProvider with the BottomSheetProvider.
   */
  public static void injectAnalytics(PaymentFragment instance,
      BottomSheetProvider paymentMediaChooserFragmentProvider) {
    instance.paymentMediaChooserFragmentProvider = paymentMediaChooserFragmentProvider;
  }
}
