package welrera.ru.commonapp.ui.webTransactionSign;

import di.NavigationManager;

/**
 * Field setters for WebSignFragment. Each overwrites the field with whatever is passed, null
 * included.
 */
public final class WebSignFragment_MembersInjector implements u2.b_2<WebSignFragment> {
  public static void injectDependency(WebSignFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  public static void injectPresenterProvider(WebSignFragment instance,
      M2.a_2<WebSignPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
