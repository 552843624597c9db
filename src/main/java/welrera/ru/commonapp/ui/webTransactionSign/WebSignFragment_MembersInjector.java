package welrera.ru.commonapp.ui.webTransactionSign;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field setters for WebSignFragment. Each overwrites the field with whatever is passed, null
 * included.
 */
public final class WebSignFragment_MembersInjector implements MembersInjector<WebSignFragment> {
  public static void injectDependency(WebSignFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  public static void injectPresenterProvider(WebSignFragment instance,
      Provider<WebSignPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
