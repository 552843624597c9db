/*
 * Sets four fields on a PdfDownloadDialog, even though this class is named after a presenter.
 * injectMembers resolves each dependency with get() and writes it through its own static setter.
 * All four are resolved at injection time, so the dialog holds concrete objects rather than
 * providers. The setters write the fields directly and can be called one by one.
 */
package welrera.ru.commonapp.ui.pdf;

import app.files.DownloadFilesInteractor;

import navigation.NavigationManager;

import app.di.files.FileRepository;

import download.storage.FileStorage;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PDFPresenter_MembersInjector implements MembersInjector<PdfDownloadDialog> {
    private final Provider<FileStorage> externalStorageProvider;

    private final Provider<DownloadFilesInteractor> filesInteractorProvider;

    private final Provider<FileRepository> filesRepositoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Providers are stored without checks, so a null one fails only when injectMembers calls get()
     * on it.
     */
    public PDFPresenter_MembersInjector(Provider<FileStorage> externalStorageProvider, Provider<DownloadFilesInteractor> filesInteractorProvider, Provider<FileRepository> filesRepositoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.externalStorageProvider = externalStorageProvider;
        this.filesInteractorProvider = filesInteractorProvider;
        this.filesRepositoryProvider = filesRepositoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    /**
     * create returns a new injector on each call. It keeps the four providers and resolves nothing
     * until injectMembers runs.
     */
    public static MembersInjector<PdfDownloadDialog> create(Provider<FileStorage> externalStorageProvider, Provider<DownloadFilesInteractor> filesInteractorProvider, Provider<FileRepository> filesRepositoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new PDFPresenter_MembersInjector(externalStorageProvider, filesInteractorProvider, filesRepositoryProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(PdfDownloadDialog instance) {
        // The FileStorage value ends up in the field named externalStorage.
        injectExternalStorage(instance, externalStorageProvider.get());
        injectFilesInteractor(instance, filesInteractorProvider.get());
        injectFilesRepository(instance, filesRepositoryProvider.get());
        // The order of the four writes has no effect here, since each setter writes its own field
        // and reads none.
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  public static void injectExternalStorage(PdfDownloadDialog instance, FileStorage externalStorage) {
    instance.externalStorage = externalStorage;
  }

  public static void injectFilesInteractor(PdfDownloadDialog instance,
      DownloadFilesInteractor filesInteractor) {
    instance.filesInteractor = filesInteractor;
  }

  public static void injectFilesRepository(PdfDownloadDialog instance, FileRepository filesRepository) {
    instance.filesRepository = filesRepository;
  }

  public static void injectNavigationManager(PdfDownloadDialog instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
