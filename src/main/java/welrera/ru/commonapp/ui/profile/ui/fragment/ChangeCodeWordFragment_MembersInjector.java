package welrera.ru.commonapp.ui.profile.ui.fragment;

import app.dispatch.IntentHelper;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Each setter writes a fragment field directly. The target fields must therefore stay non-private
 * and reachable from this package, or these setters stop compiling.
 */
public final class ChangeCodeWordFragment_MembersInjector implements MembersInjector<ChangeCodeWordFragment> {
  public static void injectSettings(ChangeCodeWordFragment instance,
      FeatureToggleRepository garsaToService) {
    instance.garsaToService = garsaToService;
  }

  public static void injectRouter(ChangeCodeWordFragment instance, IntentHelper featureFactory) {
    instance.featureFactory = featureFactory;
  }

  public static void injectNotifier(ChangeCodeWordFragment instance,
                                    NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * The factory is stored as passed. Nothing here checks it for null.
   */
  public static void injectPresenterProvider(ChangeCodeWordFragment instance, ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory= uiExceptionResolverBuilderFactory;
  }
}
