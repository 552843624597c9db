package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import app.di.component.MoneyBoxDataSource;
import v2.d;

public final class WidgetModule_ProvideMoneyBoxLoaderFactory implements d<WidgetLoader> {
  private final WidgetLoaderFactory module;

  private final a_2<MoneyBoxDataSource> provider;

  public WidgetModule_ProvideMoneyBoxLoaderFactory(WidgetLoaderFactory module,
      a_2<MoneyBoxDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each get() resolves the data source anew and asks the module for a loader. This class caches
   * neither.
   */
  @Override
  public WidgetLoader get() {
    return provideWidget(module, provider.get());
  }

  public static WidgetModule_ProvideMoneyBoxLoaderFactory create(WidgetLoaderFactory module,
      a_2<MoneyBoxDataSource> provider) {
    return new WidgetModule_ProvideMoneyBoxLoaderFactory(module, provider);
  }

  /**
   * Static path for callers already holding the data source. It builds the loader the same way
   * get() does.
   */
  public static WidgetLoader provideWidget(WidgetLoaderFactory module, MoneyBoxDataSource dataSource) {
    return v2.h_2.e(module.createMoneyBoxLoader(dataSource));
  }
}
