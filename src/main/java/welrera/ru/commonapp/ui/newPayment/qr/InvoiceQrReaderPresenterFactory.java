package welrera.ru.commonapp.ui.newPayment.qr;

import bankaccounts.BankAccountsApi;

import app.analytics6.CommandListener;

import app.files.UploadStateProvider;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;
import v2.h_2;

/**
 * Supplies InvoiceQrReaderPresenter from InvoiceQrReaderModule. Each get() fetches all six
 * dependencies again and asks the module for a new presenter, and nothing is held in this class.
 */
public final class InvoiceQrReaderPresenterFactory implements d<InvoiceQrReaderPresenter> {
    private final InvoiceQrReaderModule component;

    private final M2.a_2<UploadStateProvider> uploadStateProvider;

    private final M2.a_2<QrCodeAnalyzer> imageAnalyzer;

    private final M2.a_2<CommandListener> mediaChooserListener;

    private final M2.a_2<BankAccountsApi> bankAccountsApi;

    private final M2.a_2<AccountState> accountState;

    private final M2.a_2<FeatureToggleRepository> featureToggleRepository;

    public InvoiceQrReaderPresenterFactory(InvoiceQrReaderModule component,
                                           M2.a_2<UploadStateProvider> uploadStateProvider,
                                           M2.a_2<QrCodeAnalyzer> imageAnalyzer,
                                           M2.a_2<CommandListener> mediaChooserListener,
                                           M2.a_2<BankAccountsApi> bankAccountsApi,
                                           M2.a_2<AccountState> accountState,
                                           M2.a_2<FeatureToggleRepository> featureToggleRepository) {
        this.component = component;
        this.uploadStateProvider = uploadStateProvider;
        this.imageAnalyzer = imageAnalyzer;
        this.mediaChooserListener = mediaChooserListener;
        this.bankAccountsApi = bankAccountsApi;
        this.accountState = accountState;
        this.featureToggleRepository = featureToggleRepository;
    }

    public static InvoiceQrReaderPresenterFactory create(InvoiceQrReaderModule component,
                                                         M2.a_2<UploadStateProvider> uploadStateProvider,
                                                         M2.a_2<QrCodeAnalyzer> imageAnalyzer,
                                                         M2.a_2<CommandListener> mediaChooserListener,
                                                         M2.a_2<BankAccountsApi> bankAccountsApi,
                                                         M2.a_2<AccountState> accountState,
                                                         M2.a_2<FeatureToggleRepository> featureToggleRepository) {
        // The argument order must match the constructor: the module first, then the six dependency
        // sources in field order.
        return new InvoiceQrReaderPresenterFactory(component, uploadStateProvider, imageAnalyzer, mediaChooserListener, bankAccountsApi, accountState, featureToggleRepository);
    }

    public static InvoiceQrReaderPresenter provideInvoicePresenter(InvoiceQrReaderModule instance,
                                                                   UploadStateProvider uploadStateProvider, QrCodeAnalyzer imageAnalyzer, CommandListener mediaChooserListener, BankAccountsApi bankAccountsApi, AccountState accountState, FeatureToggleRepository featureToggleRepository) {
        // Dependencies are passed to createPresenter in the order this method declares them. Keep
        // that order aligned with the module method when adding or removing one.
        return h_2.e(instance.createPresenter(uploadStateProvider,imageAnalyzer, mediaChooserListener, bankAccountsApi, accountState, featureToggleRepository ));
    }

    @Override
    public InvoiceQrReaderPresenter get() {
        // Each dependency is fetched with one get() per call, in parameter order, and none is kept
        // between calls.
        return provideInvoicePresenter(component, uploadStateProvider.get(), imageAnalyzer.get(), mediaChooserListener.get(), bankAccountsApi.get(), accountState.get(), featureToggleRepository.get());
    }
}
