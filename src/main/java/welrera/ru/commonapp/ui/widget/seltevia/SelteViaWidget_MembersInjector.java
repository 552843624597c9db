package welrera.ru.commonapp.ui.widget.seltevia;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelteViaWidget_MembersInjector implements MembersInjector<SelteViaWidget> {
  /**
   * Both methods write fields directly, so navigationManager and presenterProvider must stay
   * visible within this package.
   */
  public static void injectEventBus(SelteViaWidget instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenterProvider(SelteViaWidget instance,
      Provider<SelteViaPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
