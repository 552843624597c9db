package welrera.ru.payments.c2g_payments.ui.charges;

import paymentsapi.DocumentNavigator;

import paymentsapi.SmsSignDialogController;

import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;

/**
 * Each method assigns straight to a ChargeC2gFragment field, so those fields cannot be private.
 */
public final class ChargeC2gFragmentMembersInjector implements MembersInjector<ChargeC2gFragment> {
  /**
   * The PaymentFragmentFactory is stored in intentProvider.
   */
  public static void injectStatsHandler(ChargeC2gFragment instance,
                                        PaymentFragmentFactory paymentFragmentFactory) {
    instance.intentProvider = paymentFragmentFactory;
  }

  /**
   * The DocumentNavigator is stored in pdfActivityProvider.
   */
  public static void injectFormHandler(ChargeC2gFragment instance,
                                       DocumentNavigator documentNavigator) {
    instance.pdfActivityProvider = documentNavigator;
  }

  /**
   * The SmsSignDialogController is stored in signViewProvider.
   */
  public static void injectStateHandler(ChargeC2gFragment instance,
                                        SmsSignDialogController smsSignDialogController) {
    instance.signViewProvider = smsSignDialogController;
  }

  public static void injectChargeFactory(ChargeC2gFragment instance,
                                         ChargeC2gViewModel.AssistedFactory assistedFactory) {
    instance.viewModelAssistedFactory = assistedFactory;
  }
}
