package welrera.ru.commonapp.ui.widget.seltevia;

import navigation.NavigationManager;

import M2.a_2;

import u2.b_2;

public final class SelteViaWidget_MembersInjector implements b_2<SelteViaWidget> {
  /**
   * Both methods write fields directly, so navigationManager and presenterProvider must stay
   * visible within this package.
   */
  public static void injectEventBus(SelteViaWidget instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenterProvider(SelteViaWidget instance,
      a_2<SelteViaPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
