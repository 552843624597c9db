/*
 * Supplies DownloadActionPresenter instances to the Dagger graph. get() reads a transaction id
 * String, a FileRepository and a DownloadFilesInteractor from three providers and passes them, in
 * that order, to the stored TransactionDetailModule's provideDownloadActionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import app.di.files.FileRepository;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.files.DownloadFilesInteractor;

public final class DownloadActionPresenterFactory implements Factory<DownloadActionPresenter> {
  private final TransactionDetailModule module;

  /**
   * Because it is a Provider<String>, the id is looked up on every get(). Each presenter receives
   * whatever value the binding yields at that moment.
   */
  private final Provider<String> transactionIdProvider;

  /**
   * Yields the FileRepository, the second argument to the module method.
   */
  private final Provider<FileRepository> resourceProvider;

  private final Provider<DownloadFilesInteractor> helperProvider;

  public DownloadActionPresenterFactory(TransactionDetailModule module,
      Provider<String> transactionIdProvider,
      Provider<FileRepository> resourceProvider,
      Provider<DownloadFilesInteractor> helperProvider) {
    this.module = module;
    this.transactionIdProvider = transactionIdProvider;
    this.resourceProvider = resourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public DownloadActionPresenter get() {
    // All three providers are resolved fresh on each call. Nothing from a previous get() is kept
    // by this factory.
    return provideDownloadActionPresenter(module, transactionIdProvider.get(), resourceProvider.get(), helperProvider.get());
  }

  public static DownloadActionPresenterFactory create(TransactionDetailModule module,
      Provider<String> transactionIdProvider,
      Provider<FileRepository> resourceProvider,
      Provider<DownloadFilesInteractor> helperProvider) {
    return new DownloadActionPresenterFactory(module, transactionIdProvider, resourceProvider, helperProvider);
  }

  public static DownloadActionPresenter provideDownloadActionPresenter(
      TransactionDetailModule module, String transactionId, FileRepository fileRepository,
      DownloadFilesInteractor downloadFilesInteractor) {
    // Throws a NullPointerException if the module returns null, so callers can rely on a non-null
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadActionPresenter(transactionId, fileRepository, downloadFilesInteractor));
  }
}
