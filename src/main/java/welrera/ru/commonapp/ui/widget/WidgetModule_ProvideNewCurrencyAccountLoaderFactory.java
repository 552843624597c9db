/*
 * Supplies a widget loader built by createNewCurrencyAccountLoader from three dependencies: a
 * feature-toggle repository, preferences storage and account state. get() resolves all three
 * providers and passes them to the static provideWidget, which can also be called directly with
 * ready instances.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import app.providers.FeatureToggleRepository;
import welrera.ru.commonapp.logic.AccountState;
import app.formatting.PreferencesStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideNewCurrencyAccountLoaderFactory implements Factory<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final Provider<FeatureToggleRepository> featureToggleProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<AccountState> blProvider;

  public WidgetModule_ProvideNewCurrencyAccountLoaderFactory(
      WidgetLoaderFactory module,
      Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<AccountState> blProvider) {
    this.module = module;
    this.featureToggleProvider = featureToggleProvider;
    this.preferencesProvider = preferencesProvider;
    this.blProvider = blProvider;
  }

  @Override
  public WidgetLoader get() {
    // Providers are resolved left to right, so the feature-toggle repository is obtained first; an
    // exception from any provider stops the loader from being created.
    return provideWidget(module, featureToggleProvider.get(), preferencesProvider.get(), blProvider.get());
  }

  public static WidgetModule_ProvideNewCurrencyAccountLoaderFactory create(
      WidgetLoaderFactory module,
      Provider<FeatureToggleRepository> featureToggleProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<AccountState> blProvider) {
    return new WidgetModule_ProvideNewCurrencyAccountLoaderFactory(module, featureToggleProvider, preferencesProvider, blProvider);
  }

  public static WidgetLoader provideWidget(
      WidgetLoaderFactory module,
      FeatureToggleRepository repository,
      PreferencesStorage storage,
      AccountState accountState) {
    // Argument order must match the module method's parameters: repository, storage, then account
    // state; a null loader raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createNewCurrencyAccountLoader(repository, storage, accountState));
  }
}
