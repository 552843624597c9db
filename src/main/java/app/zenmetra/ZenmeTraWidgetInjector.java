package app.zenmetra;

import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraPresenter;
import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraWidget;

/**
 *
 * <p>
 *     Класс с методом для внедрения провайдера презентера
 * </p>
 *
 */

public final class ZenmeTraWidgetInjector implements u2.b_2<ZenmeTraWidget> {

  /** Inject the presenter provider into the ZenmeTraWidget instance */
  public static void injectPresenter(
      ZenmeTraWidget instance, M2.a_2<ZenmeTraPresenter> presenter) {
    // Stores the provider itself; this call creates no presenter.
    instance.presenterProvider = presenter;
  }
}
