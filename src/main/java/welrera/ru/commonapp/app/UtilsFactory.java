/*
 * Supplies a CurrencyFormatter from AppModule.provideBaseUtils through the static provideUtils,
 * which adds the null check.
 */
package welrera.ru.commonapp.app;

import welrera.ru.utils.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<CurrencyFormatter> {
  private final AppModule component;

  public UtilsFactory(AppModule component) {

    this.component = component;
  }

  public static UtilsFactory create(AppModule component) {
    return new UtilsFactory(component);
  }

  /**
   * Each get() reaches this method, so the module is asked again every time.
   */
  public static CurrencyFormatter provideUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUtils());
  }

  @Override
  public CurrencyFormatter get() {
    return provideUtils(component);
  }
}
