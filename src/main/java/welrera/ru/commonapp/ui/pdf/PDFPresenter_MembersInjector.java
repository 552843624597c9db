package welrera.ru.commonapp.ui.pdf;

import app.files.DownloadFilesInteractor;

import navigation.NavigationManager;

import app.di.files.FileRepository;

import download.storage.FileStorage;

import dagger.MembersInjector;

/**
 * Despite the class name, this fills fields of PdfDownloadDialog.
 */
public final class PDFPresenter_MembersInjector implements MembersInjector<PdfDownloadDialog> {
  /**
   * These four setters are independent, and none needs another to run first.
   */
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
