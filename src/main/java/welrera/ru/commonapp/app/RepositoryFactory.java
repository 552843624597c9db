/*
 * Supplies a CurrencyRepository from AppModule.provideBankAccountsModel, with get() delegating to
 * the static provideRepository for the module call and null check.
 */
package welrera.ru.commonapp.app;

import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<CurrencyRepository> {
  private final AppModule component;

  public RepositoryFactory(AppModule component) {

    this.component = component;
  }

  public static RepositoryFactory create(AppModule component) {
    return new RepositoryFactory(component);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise the value is returned
   * unchanged.
   */
  public static CurrencyRepository provideRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBankAccountsModel());
  }

  @Override
  public CurrencyRepository get() {
    return provideRepository(component);
  }
}
