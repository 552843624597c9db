package welrera.ru.commonapp.ui.sendEmailActivity;

import messaging.ChainFactory;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Static setters write the fragment's fields directly, so both fields must stay reachable from
 * this package.
 */
public final class SendEmailFragmentInjector implements MembersInjector<SendEmailFragment> {
  public static void injectNavigationManager(SendEmailFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectUiExceptionResolverBuilderFactory(SendEmailFragment instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
