package app.currency;

import download.storage.FileStorage;
import M2.a_2;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyNotificationAction.CurrencyNotificationActionView;
import navigation.NavigationManager;

import u2.b_2;

/**
 * Fields are written directly from another package, so navigationManager, externalStorage and
 * presenterProvider must stay public.
 */
public final class CurrencyNotificationActionMembersInjector implements b_2<CurrencyNotificationActionView> {

  public static void injectDownloadDependency(CurrencyNotificationActionView instance,
      NavigationManager downloadDependency) {
    instance.navigationManager = downloadDependency;
  }

  public static void injectCurrencyFormatter(CurrencyNotificationActionView instance,
      FileStorage currencyFormatter) {
    instance.externalStorage = currencyFormatter;
  }

  /**
   * This stores the provider itself, so no presenter is created at injection time.
   */
  public static void injectDownloadPresenter(CurrencyNotificationActionView instance,
      a_2<DownloadActionPresenter> downloadPresenter) {
    instance.presenterProvider = downloadPresenter;
  }
}
