package welrera.ru.commonapp.ui.newPayment.success;

import paymentsapi.DocumentNavigator;

import u2.b_2;

/**
 * The DocumentNavigator is stored in pdfActivityProvider, regardless of the method name.
 */
public final class SuccessPelneTroWithSubscriptionFragmentMembersInjector implements b_2<SuccessPelneTroWithSubscriptionFragment> {
  public static void injectSubscriptionPresenter(SuccessPelneTroWithSubscriptionFragment instance,
      DocumentNavigator service) {
    instance.pdfActivityProvider = service;
  }
}
