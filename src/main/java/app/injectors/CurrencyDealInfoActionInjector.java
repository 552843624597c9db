/*
 * Dagger members injector that fills three fields of a CurrencyDealInfoActionView. A component
 * makes it through create with three providers, and injectMembers then writes those fields. The
 * FileStorage and the NavigationManager are got from their providers and written as values, while
 * the DownloadActionPresenter provider is handed over without being resolved. The static inject
 * methods are public, so code that already holds the values can set each field without an
 * injector. They assign the view's fields directly, so those fields must be visible from this
 * package.
 */
package app.injectors;

import navigation.NavigationManager;

import download.storage.FileStorage;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyDealInfoAction.CurrencyDealInfoActionView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CurrencyDealInfoActionInjector implements MembersInjector<CurrencyDealInfoActionView> {
    private final Provider<FileStorage> externalStorageProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<DownloadActionPresenter> presenterProviderProvider;

    public CurrencyDealInfoActionInjector(Provider<FileStorage> externalStorageProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DownloadActionPresenter> presenterProviderProvider) {
        this.externalStorageProvider = externalStorageProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CurrencyDealInfoActionView> create(Provider<FileStorage> externalStorageProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DownloadActionPresenter> presenterProviderProvider) {
        return new CurrencyDealInfoActionInjector(externalStorageProvider, navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CurrencyDealInfoActionView instance) {
        // Each injectMembers call resolves the storage and navigation providers once each, in this
        // order, before the presenter provider is stored.
        injectLocalizer(instance, externalStorageProvider.get());
        injectDealFormatter(instance, navigationManagerProvider.get());
        // No get() here: the view receives the Provider itself, so the injector never creates a
        // presenter.
        injectDownloadPresenter(instance, presenterProviderProvider);
    }

  public static void injectLocalizer(CurrencyDealInfoActionView instance, FileStorage externalStorage) {
    instance.externalStorage = externalStorage;
  }

  public static void injectDealFormatter(CurrencyDealInfoActionView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectDownloadPresenter(CurrencyDealInfoActionView instance,
      Provider<DownloadActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
