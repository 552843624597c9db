package welrera.ru.commonapp.ui.sbpayIntegration;

import paymentsapi.DocumentNavigator;

/**
 * Fields are assigned directly, not through setters.
 */
public final class SbpayIntegrationFragmentInjector implements u2.b_2<SbpayIntegrationFragment> {
  /**
   * Writes the fragment's field directly, so pdfActivityProvider must stay reachable from this
   * package.
   */
  public static void injectPdfActivityProvider(SbpayIntegrationFragment instance, DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }
}
