/*
 * Dagger members injector that hands a ZenmeTraPresenter provider to a ZenmeTraWidget;
 * injectMembers is the instance entry point and delegates to the static injectPresenter.
 */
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
    private final Provider<ZenmeTraPresenter> presenterProvider;

    public ZenmeTraWidgetInjector(Provider<ZenmeTraPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ZenmeTraWidget> create(Provider<ZenmeTraPresenter> presenterProvider) {
        return new ZenmeTraWidgetInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ZenmeTraWidget instance) {
        injectPresenter(instance, presenterProvider);
    }


  /** Inject the presenter provider into the ZenmeTraWidget instance */
  public static void injectPresenter(
      ZenmeTraWidget instance, Provider<ZenmeTraPresenter> presenter) {
    // Stores the provider itself, not a presenter, so the widget obtains a presenter only when it
    // calls get; the field must be public because the widget is in another package.
    instance.presenterProvider = presenter;
  }
}
