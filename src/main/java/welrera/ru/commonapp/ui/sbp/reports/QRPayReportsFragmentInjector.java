package welrera.ru.commonapp.ui.sbp.reports;

import androidx.lifecycle.ViewModelProvider;

import download.storage.FileStorage;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Static setters that assign dependencies directly to the fragment's fields. The title is a plain
 * String stored as given, with no check for null or empty.
 */
public final class QRPayReportsFragmentInjector implements MembersInjector<QRPayReportsFragment> {
  public static void injectTitle(QRPayReportsFragment instance, String title) {
    instance.title = title;
  }

  public static void injectPresenterProvider(QRPayReportsFragment instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  public static void injectRouter(QRPayReportsFragment instance, NavigationManager router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(QRPayReportsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
