/*
 * Fills four fields of a PaymentReasonFragment from Dagger providers. injectMembers calls get() on
 * the first three providers at injection time and assigns the results. The presenter provider is
 * stored as it is, so the fragment decides when a PaymentReasonPresenter is built and how often.
 * The static inject methods each do one assignment and can also be called directly with values the
 * caller already has.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs;

import app.dispatch.IntentHelper;
import download.storage.FileStorage;
import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class PaymentReasonFragment_MembersInjector implements MembersInjector<PaymentReasonFragment> {
    /**
     * Supplies the FileStorage that injectRouter stores in the fragment's externalStorage field.
     */
    private final Provider<FileStorage> routerProvider;

    private final Provider<IntentHelper> helperProvider;

    private final Provider<NavigationManager> settingsProvider;

    private final Provider<PaymentReasonPresenter> presenterProviderProvider;

    public PaymentReasonFragment_MembersInjector(Provider<FileStorage> routerProvider, Provider<IntentHelper> helperProvider, Provider<NavigationManager> settingsProvider, Provider<PaymentReasonPresenter> presenterProviderProvider) {
        this.routerProvider = routerProvider;
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<PaymentReasonFragment> create(Provider<FileStorage> routerProvider, Provider<IntentHelper> helperProvider, Provider<NavigationManager> settingsProvider, Provider<PaymentReasonPresenter> presenterProviderProvider) {
        return new PaymentReasonFragment_MembersInjector(routerProvider, helperProvider, settingsProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(PaymentReasonFragment instance) {
        // Each provider is asked for a value here, once per injectMembers call, so injecting the
        // same fragment again replaces these fields with whatever the providers return then.
        injectRouter(instance, routerProvider.get());
        injectHelper(instance, helperProvider.get());
        injectSettings(instance, settingsProvider.get());
        // The Provider is passed without get(), so injection builds no presenter; one is created
        // only when the fragment calls get() on its presenterProvider field.
        injectPresenterProvider(instance, presenterProviderProvider);
    }


  public static void injectRouter(PaymentReasonFragment instance, FileStorage router) {
    instance.externalStorage = router;
  }

  public static void injectHelper(PaymentReasonFragment instance, IntentHelper helper) {
    instance.intentStarter = helper;
  }

  public static void injectSettings(PaymentReasonFragment instance,
      NavigationManager settings) {
    instance.navigationManager = settings;
  }
  
  public static void injectPresenterProvider(PaymentReasonFragment instance,
      Provider<PaymentReasonPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
