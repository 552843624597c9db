package welrera.ru.commonapp.ui.widget.alvalix;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlvaLixWidget_MembersInjector implements MembersInjector<AlvaLixWidget> {
  /**
   * Both methods write fields directly, so navigationManager and presenterProvider must stay
   * visible within this package.
   */
  public static void injectEventBus(AlvaLixWidget instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenterProvider(AlvaLixWidget instance,
      Provider<AlvaLixPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
