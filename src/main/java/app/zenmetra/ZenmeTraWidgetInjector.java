package app.zenmetra;

import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraPresenter;
import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraWidget;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 *
 * <p>
 *     Класс с методом для внедрения провайдера презентера
 * </p>
 *
 */

public final class ZenmeTraWidgetInjector implements MembersInjector<ZenmeTraWidget> {

  /** Inject the presenter provider into the ZenmeTraWidget instance */
  public static void injectPresenter(
      ZenmeTraWidget instance, Provider<ZenmeTraPresenter> presenter) {
    // Stores the provider itself; this call creates no presenter.
    instance.presenterProvider = presenter;
  }
}
