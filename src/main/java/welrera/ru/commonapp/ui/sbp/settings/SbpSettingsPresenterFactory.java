/*
 * Creates SbpSettingsPresenter objects from an SbpSubscriptionApi, a BankAccountsApi and a
 * MerchantInfoMapper. get() resolves the three providers in that order and newInstance passes them
 * to the constructor by position. All three types differ, so a swapped argument would not compile.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import app.factories.secondary.MerchantInfoMapper;

import app.evmeren.SbpSubscriptionApi;

import bankaccounts.BankAccountsApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SbpSettingsPresenterFactory implements Factory<SbpSettingsPresenter> {
  /**
   * Values reach the constructor by position: bankProvider first, participantStore second,
   * settingsStore third.
   */
  private final Provider<SbpSubscriptionApi> bankProvider;

  private final Provider<BankAccountsApi> participantStore;

  private final Provider<MerchantInfoMapper> settingsStore;

  public SbpSettingsPresenterFactory(Provider<SbpSubscriptionApi> bankProvider,
      Provider<BankAccountsApi> participantStore,
      Provider<MerchantInfoMapper> settingsStore) {
    this.bankProvider = bankProvider;
    this.participantStore = participantStore;
    this.settingsStore = settingsStore;
  }

  public static SbpSettingsPresenterFactory create(
      Provider<SbpSubscriptionApi> bankProvider,
      Provider<BankAccountsApi> participantStore,
      Provider<MerchantInfoMapper> settingsStore) {
    return new SbpSettingsPresenterFactory(bankProvider, participantStore, settingsStore);
  }

  public static SbpSettingsPresenter newInstance(SbpSubscriptionApi bankProvider,
      BankAccountsApi participantStore, MerchantInfoMapper settingsStore) {
    return new SbpSettingsPresenter(bankProvider, participantStore, settingsStore);
  }

  /**
   * Builds a new presenter on every call, and no field of this factory changes after construction.
   */
  @Override
  public SbpSettingsPresenter get() {
    return newInstance(bankProvider.get(), participantStore.get(), settingsStore.get());
  }
}
