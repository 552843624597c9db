package welrera.ru.commonapp.ui.newPayment.success;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;

/**
 * The DocumentNavigator is stored in pdfActivityProvider, regardless of the method name.
 */
public final class SuccessPelneTroWithSubscriptionFragmentMembersInjector implements MembersInjector<SuccessPelneTroWithSubscriptionFragment> {
  public static void injectSubscriptionPresenter(SuccessPelneTroWithSubscriptionFragment instance,
      DocumentNavigator service) {
    instance.pdfActivityProvider = service;
  }
}
