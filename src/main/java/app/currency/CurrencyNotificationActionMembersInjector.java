/*
 * Sets three fields on a CurrencyNotificationActionView from Dagger providers. injectMembers
 * resolves a NavigationManager and a FileStorage at injection time and passes each to its static
 * setter, but stores the DownloadActionPresenter provider as is. Generated component code can also
 * call the static setters to assign a single field without constructing this injector.
 */
package app.currency;

import download.storage.FileStorage;
import javax.inject.Provider;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyNotificationAction.CurrencyNotificationActionView;
import navigation.NavigationManager;

import dagger.MembersInjector;

public final class CurrencyNotificationActionMembersInjector implements MembersInjector<CurrencyNotificationActionView> {
    private final Provider<NavigationManager> downloadDependencyProvider;

    private final Provider<FileStorage> currencyFormatterProvider;

    private final Provider<DownloadActionPresenter> downloadPresenterProvider;

    public CurrencyNotificationActionMembersInjector(Provider<NavigationManager> downloadDependencyProvider, Provider<FileStorage> currencyFormatterProvider, Provider<DownloadActionPresenter> downloadPresenterProvider) {
        this.downloadDependencyProvider = downloadDependencyProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.downloadPresenterProvider = downloadPresenterProvider;
    }

    public static MembersInjector<CurrencyNotificationActionView> create(Provider<NavigationManager> downloadDependencyProvider, Provider<FileStorage> currencyFormatterProvider, Provider<DownloadActionPresenter> downloadPresenterProvider) {
        return new CurrencyNotificationActionMembersInjector(downloadDependencyProvider, currencyFormatterProvider, downloadPresenterProvider);
    }

    @Override
    public void injectMembers(CurrencyNotificationActionView instance) {
        // The providers are called in this order, so the NavigationManager is obtained before the
        // FileStorage.
        injectDownloadDependency(instance, downloadDependencyProvider.get());
        injectCurrencyFormatter(instance, currencyFormatterProvider.get());
        // The provider itself is handed over, so no presenter is built during injection; each
        // later get() the view makes on it follows that provider's own scoping.
        injectDownloadPresenter(instance, downloadPresenterProvider);
    }


  public static void injectDownloadDependency(CurrencyNotificationActionView instance,
      NavigationManager downloadDependency) {
    // The field is written directly from another package, which compiles only while
    // navigationManager is public on the view.
    instance.navigationManager = downloadDependency;
  }

  public static void injectCurrencyFormatter(CurrencyNotificationActionView instance,
      FileStorage currencyFormatter) {
    instance.externalStorage = currencyFormatter;
  }

  public static void injectDownloadPresenter(CurrencyNotificationActionView instance,
      Provider<DownloadActionPresenter> downloadPresenter) {
    instance.presenterProvider = downloadPresenter;
  }
}
