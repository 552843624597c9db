package welrera.ru.commonapp.ui.sbp.settings;

import M2.a_2;

import welrera.ru.commonapp.logic.AccountState;

import payment.model.Me2MeApi;

import v2.d;

/**
 * Creates a fresh GeneralSbpSettingsPresenter on each get(). Neither source is read until then.
 */
public final class GeneralSbpSettingsPresenterFactory implements d<GeneralSbpSettingsPresenter> {
  private final a_2<Me2MeApi> dataSource;

  private final a_2<AccountState> userStore;

  public GeneralSbpSettingsPresenterFactory(a_2<Me2MeApi> dataSource,
      a_2<AccountState> userStore) {
    this.dataSource = dataSource;
    this.userStore = userStore;
  }

  public static GeneralSbpSettingsPresenterFactory create(
      a_2<Me2MeApi> dataSource,
      a_2<AccountState> userStore) {
    return new GeneralSbpSettingsPresenterFactory(dataSource, userStore);
  }

  public static GeneralSbpSettingsPresenter newInstance(Me2MeApi dataSource,
      AccountState userStore) {
    return new GeneralSbpSettingsPresenter(dataSource, userStore);
  }

  @Override
  public GeneralSbpSettingsPresenter get() {
    return newInstance(dataSource.get(), userStore.get());
  }
}
