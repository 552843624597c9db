/*
 * Fills an InvoiceQrReaderFragment's fields from three Dagger providers. injectMembers resolves
 * the QrCodeAnalyzer and the NavigationManager with get() during injection. It then stores the
 * presenter Provider itself, so the presenter is built only when the fragment asks for it. Each of
 * the three calls writes a separate field, so none depends on another having run first.
 */
package welrera.ru.commonapp.ui.newPayment.qr;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceQrReaderFragmentMembersInjector implements MembersInjector<InvoiceQrReaderFragment> {
    private final Provider<QrCodeAnalyzer> imageAnalyzerProvider;

    private final Provider<NavigationManager> androidInjectorProvider;

    private final Provider<InvoiceQrReaderPresenter> presenterProviderProvider;

    public InvoiceQrReaderFragmentMembersInjector(Provider<QrCodeAnalyzer> imageAnalyzerProvider, Provider<NavigationManager> androidInjectorProvider, Provider<InvoiceQrReaderPresenter> presenterProviderProvider) {
        this.imageAnalyzerProvider = imageAnalyzerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<InvoiceQrReaderFragment> create(Provider<QrCodeAnalyzer> imageAnalyzerProvider, Provider<NavigationManager> androidInjectorProvider, Provider<InvoiceQrReaderPresenter> presenterProviderProvider) {
        return new InvoiceQrReaderFragmentMembersInjector(imageAnalyzerProvider, androidInjectorProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(InvoiceQrReaderFragment instance) {
        // injectViewState writes imageAnalyzer, the field that holds the QrCodeAnalyzer; it does
        // not touch any view state.
        injectViewState(instance, imageAnalyzerProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPresenterProvider(instance, presenterProviderProvider);
    }

    public static void injectViewState(InvoiceQrReaderFragment instance, QrCodeAnalyzer imageAnalyzer) {
        instance.imageAnalyzer = imageAnalyzer;
    }

    public static void injectAndroidInjector(InvoiceQrReaderFragment instance,
                                             NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }

    /**
     * These static setters are public, so the three fields can be filled one at a time without
     * creating an injector instance.
     */
    public static void injectPresenterProvider(InvoiceQrReaderFragment instance, Provider<InvoiceQrReaderPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
