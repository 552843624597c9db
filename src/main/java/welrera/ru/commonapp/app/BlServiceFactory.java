/*
 * Produces an AuthAvailability from AppModule.provideTwoFactorDataModel, which needs an
 * AccountState and a FeatureToggleRepository. get() resolves both providers and passes them to the
 * static provideBlService, which adds the null check. The static method lets the module call be
 * made without building a factory.
 */
package welrera.ru.commonapp.app;

import app.providers.FeatureToggleRepository;

import auth2.AuthAvailability;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlServiceFactory implements Factory<AuthAvailability> {
  private final AppModule component;

  /**
   * Supplies the AccountState, which goes first in the module call.
   */
  private final Provider<AccountState> blProvider;

  /**
   * Supplies the FeatureToggleRepository, which goes second in the module call.
   */
  private final Provider<FeatureToggleRepository> financeProvider;

  public BlServiceFactory(AppModule component,
      Provider<AccountState> blProvider,
      Provider<FeatureToggleRepository> financeProvider) {

    this.component = component;
    this.blProvider = blProvider;
    this.financeProvider = financeProvider;
  }

  public static BlServiceFactory create(AppModule component,
      Provider<AccountState> blProvider,
      Provider<FeatureToggleRepository> financeProvider) {
    return new BlServiceFactory(component, blProvider, financeProvider);
  }

  /**
   * Argument order must match provideTwoFactorDataModel(AccountState, FeatureToggleRepository);
   * both parameter types differ, so a swap fails to compile.
   */
  public static AuthAvailability provideBlService(AppModule instance, AccountState blProvider,
      FeatureToggleRepository financeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwoFactorDataModel(blProvider, financeProvider));
  }

  @Override
  public AuthAvailability get() {
    // Java evaluates arguments left to right, so the AccountState provider is queried before the
    // FeatureToggleRepository provider on each call.
    return provideBlService(component, blProvider.get(), financeProvider.get());
  }
}
