package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs;

import app.dispatch.IntentHelper;
import download.storage.FileStorage;
import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Each method sets one fragment field. Go by the assignment, not the method name: injectRouter
 * sets externalStorage and injectHelper sets intentStarter.
 */
public final class PaymentReasonFragment_MembersInjector implements MembersInjector<PaymentReasonFragment> {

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
    // Stores the provider itself, so the fragment decides when a presenter is obtained.
    instance.presenterProvider = presenterProvider;
  }
}
