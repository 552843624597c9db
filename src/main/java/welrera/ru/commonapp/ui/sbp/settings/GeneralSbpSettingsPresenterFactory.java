/*
 * Creates GeneralSbpSettingsPresenter objects from a Me2MeApi and an AccountState. get() resolves
 * both providers and hands them to newInstance, which passes them to the constructor in that
 * order, so every get() yields a new presenter.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

import payment.model.Me2MeApi;

import dagger.internal.Factory;

public final class GeneralSbpSettingsPresenterFactory implements Factory<GeneralSbpSettingsPresenter> {
  private final Provider<Me2MeApi> dataSource;

  private final Provider<AccountState> userStore;

  public GeneralSbpSettingsPresenterFactory(Provider<Me2MeApi> dataSource,
      Provider<AccountState> userStore) {
    this.dataSource = dataSource;
    this.userStore = userStore;
  }

  public static GeneralSbpSettingsPresenterFactory create(
      Provider<Me2MeApi> dataSource,
      Provider<AccountState> userStore) {
    return new GeneralSbpSettingsPresenterFactory(dataSource, userStore);
  }

  public static GeneralSbpSettingsPresenter newInstance(Me2MeApi dataSource,
      AccountState userStore) {
    return new GeneralSbpSettingsPresenter(dataSource, userStore);
  }

  /**
   * Nothing is cached here. A Me2MeApi or AccountState is shared between presenters only if its
   * own binding returns the same object.
   */
  @Override
  public GeneralSbpSettingsPresenter get() {
    return newInstance(dataSource.get(), userStore.get());
  }
}
