package welrera.ru.commonapp.ui.widget;

import M2.a_2;
import app.company.CompanyManager;
import java.util.Map;
import welrera.ru.commonapp.ui.widget.layout.WidgetLayoutPresenter;
import v2.d;

public final class WidgetLayoutPresenter_Factory implements d<WidgetLayoutPresenter> {
  private final WidgetLoaderFactory module;

  private final a_2<Map<WidgetType, WidgetLoader>> widgetsProvider;

  private final a_2<CompanyManager> companyManagerProvider;

  public WidgetLayoutPresenter_Factory(
      WidgetLoaderFactory module,
      a_2<Map<WidgetType, WidgetLoader>> widgetsProvider,
      a_2<CompanyManager> companyManagerProvider) {
    this.module = module;
    this.widgetsProvider = widgetsProvider;
    this.companyManagerProvider = companyManagerProvider;
  }

  /**
   * The widget map is resolved on each get(), so the presenter receives whatever map the provider
   * yields at that moment, keyed by WidgetType.
   */
  @Override
  public WidgetLayoutPresenter get() {
    return providePresenter(module, widgetsProvider.get(), companyManagerProvider.get());
  }

  public static WidgetLayoutPresenter_Factory create(
      WidgetLoaderFactory module,
      a_2<Map<WidgetType, WidgetLoader>> widgetsProvider,
      a_2<CompanyManager> companyManagerProvider) {
    return new WidgetLayoutPresenter_Factory(module, widgetsProvider, companyManagerProvider);
  }

  /**
   * Static path with explicit arguments. This class neither filters nor copies the map, so the
   * module gets exactly what was passed.
   */
  public static WidgetLayoutPresenter providePresenter(
      WidgetLoaderFactory module, Map<WidgetType, WidgetLoader> widgets, CompanyManager companyManager) {
    return v2.h_2.e(module.createWidgetLayoutPresenter(widgets, companyManager));
  }
}
