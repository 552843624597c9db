/*
 * Dagger members injector that sets the DocumentNavigator field pdfActivityProvider on a
 * SbpayIntegrationFragment. injectMembers reads the stored provider once per call and passes the
 * value to the static setter, which can also be called on its own.
 */
package welrera.ru.commonapp.ui.sbpayIntegration;

import paymentsapi.DocumentNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SbpayIntegrationFragmentInjector implements MembersInjector<SbpayIntegrationFragment> {
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    public SbpayIntegrationFragmentInjector(Provider<DocumentNavigator> pdfActivityProviderProvider) {
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
    }

    public static MembersInjector<SbpayIntegrationFragment> create(Provider<DocumentNavigator> pdfActivityProviderProvider) {
        return new SbpayIntegrationFragmentInjector(pdfActivityProviderProvider);
    }

    @Override
    public void injectMembers(SbpayIntegrationFragment instance) {
        // The provider is read at injection time. Whether two fragments share a navigator
        // therefore depends on how that provider is scoped.
        injectPdfActivityProvider(instance, pdfActivityProviderProvider.get());
    }

  public static void injectPdfActivityProvider(SbpayIntegrationFragment instance, DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }
}
