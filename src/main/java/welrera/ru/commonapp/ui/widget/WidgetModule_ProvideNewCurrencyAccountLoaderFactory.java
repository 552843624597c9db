package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import app.providers.FeatureToggleRepository;
import welrera.ru.commonapp.logic.AccountState;
import app.formatting.PreferencesStorage;
import v2.d;

public final class WidgetModule_ProvideNewCurrencyAccountLoaderFactory implements d<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final a_2<FeatureToggleRepository> featureToggleProvider;

  private final a_2<PreferencesStorage> preferencesProvider;

  private final a_2<AccountState> blProvider;

  public WidgetModule_ProvideNewCurrencyAccountLoaderFactory(
      WidgetLoaderFactory module,
      a_2<FeatureToggleRepository> featureToggleProvider,
      a_2<PreferencesStorage> preferencesProvider,
      a_2<AccountState> blProvider) {
    this.module = module;
    this.featureToggleProvider = featureToggleProvider;
    this.preferencesProvider = preferencesProvider;
    this.blProvider = blProvider;
  }

  /**
   * All three providers are resolved on every call, in the order toggles, preferences, account
   * state. This matches the module method's parameter order.
   */
  @Override
  public WidgetLoader get() {
    return provideWidget(module, featureToggleProvider.get(), preferencesProvider.get(), blProvider.get());
  }

  public static WidgetModule_ProvideNewCurrencyAccountLoaderFactory create(
      WidgetLoaderFactory module,
      a_2<FeatureToggleRepository> featureToggleProvider,
      a_2<PreferencesStorage> preferencesProvider,
      a_2<AccountState> blProvider) {
    return new WidgetModule_ProvideNewCurrencyAccountLoaderFactory(module, featureToggleProvider, preferencesProvider, blProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. A swapped argument fails to
   * compile, since all three types differ.
   */
  public static WidgetLoader provideWidget(
      WidgetLoaderFactory module,
      FeatureToggleRepository repository,
      PreferencesStorage storage,
      AccountState accountState) {
    return v2.h_2.e(module.createNewCurrencyAccountLoader(repository, storage, accountState));
  }
}
