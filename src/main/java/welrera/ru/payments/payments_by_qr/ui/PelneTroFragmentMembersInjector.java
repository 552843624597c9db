package welrera.ru.payments.payments_by_qr.ui;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;

public final class PelneTroFragmentMembersInjector implements MembersInjector<PelneTroFragment> {
  /**
   * Writes pdfActivityProvider straight into the fragment, so that field must not be private.
   */
  public static void injectInteractor(PelneTroFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }
}
