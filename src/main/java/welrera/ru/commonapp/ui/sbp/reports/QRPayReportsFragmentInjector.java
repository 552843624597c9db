/*
 * Fills the four injected fields of a QRPayReportsFragment: a String stored in baseUrl, a
 * FileStorage stored in externalStorage, a NavigationManager and a ViewModelProvider.Factory.
 * injectMembers resolves the four providers in that order, once per call, and passes each value to
 * the matching static setter. create builds the injector from the same providers.
 */
package welrera.ru.commonapp.ui.sbp.reports;

import androidx.lifecycle.ViewModelProvider;

import download.storage.FileStorage;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that assign dependencies directly to the fragment's fields. The baseUrl is a plain
 * String stored as given, with no check for null or empty.
 */
public final class QRPayReportsFragmentInjector implements MembersInjector<QRPayReportsFragment> {
    /**
     * Yields the String that injectTitle writes into the fragment's baseUrl field.
     */
    private final Provider<String> titleProvider;

    private final Provider<FileStorage> fileStorageProvider;

    private final Provider<NavigationManager> routerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public QRPayReportsFragmentInjector(Provider<String> titleProvider, Provider<FileStorage> fileStorageProvider, Provider<NavigationManager> routerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.titleProvider = titleProvider;
        this.fileStorageProvider = fileStorageProvider;
        this.routerProvider = routerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<QRPayReportsFragment> create(Provider<String> titleProvider, Provider<FileStorage> fileStorageProvider, Provider<NavigationManager> routerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new QRPayReportsFragmentInjector(titleProvider, fileStorageProvider, routerProvider, viewModelFactoryProvider);
    }

    /**
     * Each provider's get() is called exactly once per injection, in the order shown, so a
     * provider that throws leaves every later field unset.
     */
    @Override
    public void injectMembers(QRPayReportsFragment instance) {
        injectTitle(instance, titleProvider.get());
        injectPresenterProvider(instance, fileStorageProvider.get());
        injectRouter(instance, routerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectTitle(QRPayReportsFragment instance, String title) {
    instance.baseUrl = title;
  }

  /**
   * Stores the FileStorage in the fragment's externalStorage field.
   */
  public static void injectPresenterProvider(QRPayReportsFragment instance, FileStorage fileStorage) {
    instance.externalStorage = fileStorage;
  }

  public static void injectRouter(QRPayReportsFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  /**
   * The factory is stored as it is, and no view model is created here.
   */
  public static void injectViewModelFactory(QRPayReportsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
