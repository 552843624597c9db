package welrera.ru.commonapp.ui.tariffs.options;

import M2.a_2;

import app.dispatch.IntentHelper;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory;

import navigation.NavigationManager;

import u2.b_2;

/**
 * Each static method assigns one OptionsView field directly, so those fields must stay non-private
 * and in this package.
 */
public final class OptionsViewMembersInjector implements b_2<OptionsView> {
  public static void injectConnectOptionPresenter(OptionsView instance,
      a_2<ConnectOptionPresenter> connectOptionPresenterProvider) {
    instance.connectOptionPresenterProvider = connectOptionPresenterProvider;
  }

  /**
   * The IntentHelper goes into the field named resourceProvider. There is no null check, so the
   * value is stored as given.
   */
  public static void injectResourceProvider(OptionsView instance, IntentHelper resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectNavigationManager(OptionsView instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectOptionItemViewFactory(OptionsView instance,
      OptionItemFactory optionItemViewFactory) {
    instance.optionItemViewFactory = optionItemViewFactory;
  }

  public static void injectOptionsViewPresenter(OptionsView instance,
      a_2<OptionsViewPresenter> optionsViewPresenterProvider) {
    instance.optionsViewPresenterProvider = optionsViewPresenterProvider;
  }

  public static void injectUiExceptionResolverBuilderFactory(OptionsView instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
