/*
 * Produces a widget-layout presenter from a map of widget types to loaders and a company manager,
 * leaving construction to the module's createWidgetLayoutPresenter. get() resolves both providers
 * each time, and the static providePresenter throws NullPointerException if the module returns
 * null.
 */
package welrera.ru.commonapp.ui.widget;

import javax.inject.Provider;
import app.company.CompanyManager;
import java.util.Map;
import welrera.ru.commonapp.ui.widget.layout.WidgetLayoutPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetLayoutPresenter_Factory implements Factory<WidgetLayoutPresenter> {
  private final WidgetLoaderFactory module;

  /**
   * The map is taken from its provider on each get() call; its entries decide which loaders the
   * presenter receives, and an empty map is passed on unchanged.
   */
  private final Provider<Map<WidgetType, WidgetLoader>> widgetsProvider;

  private final Provider<CompanyManager> companyManagerProvider;

  public WidgetLayoutPresenter_Factory(
      WidgetLoaderFactory module,
      Provider<Map<WidgetType, WidgetLoader>> widgetsProvider,
      Provider<CompanyManager> companyManagerProvider) {
    this.module = module;
    this.widgetsProvider = widgetsProvider;
    this.companyManagerProvider = companyManagerProvider;
  }

  @Override
  public WidgetLayoutPresenter get() {
    return providePresenter(module, widgetsProvider.get(), companyManagerProvider.get());
  }

  public static WidgetLayoutPresenter_Factory create(
      WidgetLoaderFactory module,
      Provider<Map<WidgetType, WidgetLoader>> widgetsProvider,
      Provider<CompanyManager> companyManagerProvider) {
    return new WidgetLayoutPresenter_Factory(module, widgetsProvider, companyManagerProvider);
  }

  public static WidgetLayoutPresenter providePresenter(
      WidgetLoaderFactory module, Map<WidgetType, WidgetLoader> widgets, CompanyManager companyManager) {
    // Arguments go to the module in the same order the providers were resolved in get(): widgets
    // first, then the company manager.
    return Preconditions.checkNotNullFromProvides(module.createWidgetLayoutPresenter(widgets, companyManager));
  }
}
