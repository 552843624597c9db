package welrera.ru.commonapp.ui.widget.alvalix;

import navigation.NavigationManager;

import M2.a_2;

import u2.b_2;

public final class AlvaLixWidget_MembersInjector implements b_2<AlvaLixWidget> {
  /**
   * Both methods write fields directly, so navigationManager and presenterProvider must stay
   * visible within this package.
   */
  public static void injectEventBus(AlvaLixWidget instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenterProvider(AlvaLixWidget instance,
      a_2<AlvaLixPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
