/*
 * Builds a PaymentReasonPresenter on each get(). It pulls a String, a FileRepository and a
 * DownloadFilesInteractor from their providers and hands them to the createPresenter method of a
 * PaymentReasonPresenterFactory module. The result passes through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails right here and never
 * reaches the caller.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs;

import app.di.files.FileRepository;
import app.files.DownloadFilesInteractor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentReasonPresenter_Factory implements Factory<PaymentReasonPresenter> {

    /**
     * The module is held directly, not through a Provider, so every presenter comes from this one
     * module object.
     */
    private final PaymentReasonPresenterFactory module;
    private final Provider<String> stringProvider;
    private final Provider<FileRepository> reasonsProvider;
    private final Provider<DownloadFilesInteractor> apiProvider;

    public PaymentReasonPresenter_Factory(PaymentReasonPresenterFactory module,
                                                  Provider<String> stringProvider, Provider<FileRepository> reasonsProvider, Provider<DownloadFilesInteractor> apiProvider) {
        this.module = module;
        this.stringProvider = stringProvider;
        this.reasonsProvider = reasonsProvider;
        this.apiProvider = apiProvider;
    }

    public static PaymentReasonPresenter_Factory create(PaymentReasonPresenterFactory module,
                                                                Provider<String> stringProvider, Provider<FileRepository> reasonsProvider, Provider<DownloadFilesInteractor> apiProvider) {
      return new PaymentReasonPresenter_Factory(module, stringProvider,reasonsProvider,apiProvider);
    }

    public static PaymentReasonPresenter providePresenter(PaymentReasonPresenterFactory module,
                                                          String id, FileRepository reasonsDocsLoaderStream, DownloadFilesInteractor fileApi) {
      // The String from stringProvider arrives as id and is passed to createPresenter as its first
      // argument.
      return Preconditions.checkNotNullFromProvides(module.createPresenter(id, reasonsDocsLoaderStream, fileApi));

    }

    @Override
    public PaymentReasonPresenter get() {
      // Nothing is cached: each call reads fresh provider values and builds a new presenter.
      return providePresenter(module, stringProvider.get(), reasonsProvider.get(), apiProvider.get());
    }
}
