package welrera.ru.payments.payments_by_qr.ui;

import paymentsapi.DocumentNavigator;

import u2.b_2;

public final class PelneTroFragmentMembersInjector implements b_2<PelneTroFragment> {
  /**
   * Writes pdfActivityProvider straight into the fragment, so that field must not be private.
   */
  public static void injectInteractor(PelneTroFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }
}
