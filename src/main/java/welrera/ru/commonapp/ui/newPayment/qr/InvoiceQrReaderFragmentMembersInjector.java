package welrera.ru.commonapp.ui.newPayment.qr;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * These setters write fields directly, so imageAnalyzer, navigationManager and presenterProvider
 * must stay visible within this package.
 */
public final class InvoiceQrReaderFragmentMembersInjector implements MembersInjector<InvoiceQrReaderFragment> {
    /**
     * This sets the fragment's imageAnalyzer field from the given analyzer, and no view state is
     * touched.
     */
    public static void injectViewState(InvoiceQrReaderFragment instance, QrCodeAnalyzer imageAnalyzer) {
        instance.imageAnalyzer = imageAnalyzer;
    }

    public static void injectAndroidInjector(InvoiceQrReaderFragment instance,
                                             NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }

    public static void injectPresenterProvider(InvoiceQrReaderFragment instance, Provider<InvoiceQrReaderPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
