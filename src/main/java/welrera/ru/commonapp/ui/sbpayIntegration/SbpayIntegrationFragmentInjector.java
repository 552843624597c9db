package welrera.ru.commonapp.ui.sbpayIntegration;

import paymentsapi.DocumentNavigator;
import dagger.MembersInjector;

/**
 * Fields are assigned directly, not through setters.
 */
public final class SbpayIntegrationFragmentInjector implements MembersInjector<SbpayIntegrationFragment> {
  /**
   * Writes the fragment's field directly, so pdfActivityProvider must stay reachable from this
   * package.
   */
  public static void injectPdfActivityProvider(SbpayIntegrationFragment instance, DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }
}
