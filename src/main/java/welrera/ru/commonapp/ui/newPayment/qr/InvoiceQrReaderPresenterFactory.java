/*
 * Builds an InvoiceQrReaderPresenter for Dagger from an InvoiceQrReaderModule and six providers.
 * get() calls get() on every provider and passes the values to provideInvoicePresenter. That
 * method delegates to the module's createPresenter and rejects a null result. Because get() runs
 * createPresenter on every call, each request goes back to the module instead of reusing an
 * earlier presenter.
 */
package welrera.ru.commonapp.ui.newPayment.qr;

import bankaccounts.BankAccountsApi;

import app.analytics6.CommandListener;

import app.files.UploadStateProvider;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceQrReaderPresenterFactory implements Factory<InvoiceQrReaderPresenter> {
    /**
     * The module whose createPresenter does the actual construction; it is held directly, not
     * through a Provider.
     */
    private final InvoiceQrReaderModule component;

    private final Provider<UploadStateProvider> uploadStateProvider;

    private final Provider<QrCodeAnalyzer> imageAnalyzer;

    private final Provider<CommandListener> mediaChooserListener;

    private final Provider<BankAccountsApi> bankAccountsApi;

    private final Provider<AccountState> accountState;

    private final Provider<FeatureToggleRepository> featureToggleRepository;

    public InvoiceQrReaderPresenterFactory(InvoiceQrReaderModule component,
                                           Provider<UploadStateProvider> uploadStateProvider,
                                           Provider<QrCodeAnalyzer> imageAnalyzer,
                                           Provider<CommandListener> mediaChooserListener,
                                           Provider<BankAccountsApi> bankAccountsApi,
                                           Provider<AccountState> accountState,
                                           Provider<FeatureToggleRepository> featureToggleRepository) {
        this.component = component;
        this.uploadStateProvider = uploadStateProvider;
        this.imageAnalyzer = imageAnalyzer;
        this.mediaChooserListener = mediaChooserListener;
        this.bankAccountsApi = bankAccountsApi;
        this.accountState = accountState;
        this.featureToggleRepository = featureToggleRepository;
    }

    /**
     * Static entry point equivalent to the constructor; it adds no caching or scoping.
     */
    public static InvoiceQrReaderPresenterFactory create(InvoiceQrReaderModule component,
                                                         Provider<UploadStateProvider> uploadStateProvider,
                                                         Provider<QrCodeAnalyzer> imageAnalyzer,
                                                         Provider<CommandListener> mediaChooserListener,
                                                         Provider<BankAccountsApi> bankAccountsApi,
                                                         Provider<AccountState> accountState,
                                                         Provider<FeatureToggleRepository> featureToggleRepository) {
        return new InvoiceQrReaderPresenterFactory(component, uploadStateProvider, imageAnalyzer, mediaChooserListener, bankAccountsApi, accountState, featureToggleRepository);
    }

    /**
     * Static, so the provision can be invoked with ready-made values and no providers at all.
     */
    public static InvoiceQrReaderPresenter provideInvoicePresenter(InvoiceQrReaderModule instance,
                                                                   UploadStateProvider uploadStateProvider, QrCodeAnalyzer imageAnalyzer, CommandListener mediaChooserListener, BankAccountsApi bankAccountsApi, AccountState accountState, FeatureToggleRepository featureToggleRepository) {
        // Arguments reach createPresenter in the order they arrive, and checkNotNullFromProvides
        // throws a NullPointerException if the module returns null, so a null presenter is never
        // handed out.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(uploadStateProvider,imageAnalyzer, mediaChooserListener, bankAccountsApi, accountState, featureToggleRepository ));
    }

    @Override
    public InvoiceQrReaderPresenter get() {
        // Every dependency is fetched from its provider on each call, so whether instances are
        // shared depends on how those bindings are scoped, not on this factory.
        return provideInvoicePresenter(component, uploadStateProvider.get(), imageAnalyzer.get(), mediaChooserListener.get(), bankAccountsApi.get(), accountState.get(), featureToggleRepository.get());
    }
}
