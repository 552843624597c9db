package welrera.ru.commonapp.ui.newPayment.qr;

import di.NavigationManager;

import u2.b_2;

/**
 * These setters write fields directly, so imageAnalyzer, navigationManager and presenterProvider
 * must stay visible within this package.
 */
public final class InvoiceQrReaderFragmentMembersInjector implements b_2<InvoiceQrReaderFragment> {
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

    public static void injectPresenterProvider(InvoiceQrReaderFragment instance, M2.a_2<InvoiceQrReaderPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
