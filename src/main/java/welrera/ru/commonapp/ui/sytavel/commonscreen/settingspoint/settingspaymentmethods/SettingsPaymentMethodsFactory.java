package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import app.api.EvmeRenApi;
import app.comet.OperationSource;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel;

/**
 * Combines provider-supplied dependencies with a evmeRenId known only at call time. It
 * implements no Factory because a no-argument get() would have no id to pass.
 */
public final class SettingsPaymentMethodsFactory {
  private final Provider<EvmeRenApi> provider;

  private final Provider<CommandListener> commandListener;

  private final Provider<UserSettings> userSettings;

  private final Provider<PayViewModel> payViewModel;

  private final Provider<OperationSource> operationSource;

  public SettingsPaymentMethodsFactory(
      Provider<EvmeRenApi> provider,
      Provider<CommandListener> commandListener,
      Provider<UserSettings> userSettings,
      Provider<PayViewModel> payViewModel,
      Provider<OperationSource> operationSource) {
    this.provider = provider;
    this.commandListener = commandListener;
    this.userSettings = userSettings;
    this.payViewModel = payViewModel;
    this.operationSource = operationSource;
  }

  public static SettingsPaymentMethodsFactory create(
      Provider<EvmeRenApi> provider,
      Provider<CommandListener> commandListener,
      Provider<UserSettings> userSettings,
      Provider<PayViewModel> payViewModel,
      Provider<OperationSource> operationSource) {
    return new SettingsPaymentMethodsFactory(provider, commandListener, userSettings, payViewModel, operationSource);
  }

  /**
   * evmeRenId sits between payViewModel and operationSource, matching the view model
   * constructor's parameter order.
   */
  public static SytaVelSettingsPaymentMethodsViewModel newInstance(
      EvmeRenApi api, CommandListener commandListener, UserSettings userSettings,
      PayViewModel payViewModel, String evmeRenId, OperationSource operationSource) {
    return new SytaVelSettingsPaymentMethodsViewModel(api, commandListener, userSettings, payViewModel, evmeRenId, operationSource);
  }

  /**
   * Every call builds a new view model and fetches all four dependencies again. evmeRenId
   * passes through unchanged.
   */
  public SytaVelSettingsPaymentMethodsViewModel createDetails(String evmeRenId) {
    return newInstance(
        provider.get(), commandListener.get(), userSettings.get(), payViewModel.get(),
        evmeRenId, operationSource.get());
  }
}
