package welrera.ru.commonapp.ui.sbp.settings;

import app.factories.secondary.MerchantInfoMapper;

import app.evmeren.SbpSubscriptionApi;

import bankaccounts.BankAccountsApi;

import M2.a_2;

import v2.d;

/**
 * Builds a new SbpSettingsPresenter per get(). The three sources are read in the constructor's
 * argument order only when get() runs.
 */
public final class SbpSettingsPresenterFactory implements d<SbpSettingsPresenter> {
  private final a_2<SbpSubscriptionApi> bankProvider;

  private final a_2<BankAccountsApi> participantStore;

  private final a_2<MerchantInfoMapper> settingsStore;

  public SbpSettingsPresenterFactory(a_2<SbpSubscriptionApi> bankProvider,
      a_2<BankAccountsApi> participantStore,
      a_2<MerchantInfoMapper> settingsStore) {
    this.bankProvider = bankProvider;
    this.participantStore = participantStore;
    this.settingsStore = settingsStore;
  }

  public static SbpSettingsPresenterFactory create(
      a_2<SbpSubscriptionApi> bankProvider,
      a_2<BankAccountsApi> participantStore,
      a_2<MerchantInfoMapper> settingsStore) {
    return new SbpSettingsPresenterFactory(bankProvider, participantStore, settingsStore);
  }

  /**
   * Argument order matches the SbpSettingsPresenter constructor. All three types differ, so a swap
   * fails to compile.
   */
  public static SbpSettingsPresenter newInstance(SbpSubscriptionApi bankProvider,
      BankAccountsApi participantStore, MerchantInfoMapper settingsStore) {
    return new SbpSettingsPresenter(bankProvider, participantStore, settingsStore);
  }

  @Override
  public SbpSettingsPresenter get() {
    return newInstance(bankProvider.get(), participantStore.get(), settingsStore.get());
  }
}
