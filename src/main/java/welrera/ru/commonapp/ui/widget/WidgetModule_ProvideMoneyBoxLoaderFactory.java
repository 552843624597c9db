/*
 * Supplies a widget loader built by the module's createMoneyBoxLoader from a MoneyBoxDataSource,
 * which is resolved from its provider on each get() call.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import app.di.component.MoneyBoxDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetModule_ProvideMoneyBoxLoaderFactory implements Factory<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final Provider<MoneyBoxDataSource> provider;

  public WidgetModule_ProvideMoneyBoxLoaderFactory(WidgetLoaderFactory module,
      Provider<MoneyBoxDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideMoneyBoxLoaderFactory create(WidgetLoaderFactory module,
      Provider<MoneyBoxDataSource> provider) {
    return new WidgetModule_ProvideMoneyBoxLoaderFactory(module, provider);
  }

  public static WidgetLoader provideWidget(WidgetLoaderFactory module, MoneyBoxDataSource dataSource) {
    // Throws NullPointerException if createMoneyBoxLoader returns null, so get() never hands out a
    // null loader.
    return Preconditions.checkNotNullFromProvides(module.createMoneyBoxLoader(dataSource));
  }
}
