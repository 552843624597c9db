package welrera.ru.commonapp.ui.offers.ui;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import javax.inject.Provider;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Each method writes one fragment field directly, after the fragment is constructed. Order among
 * them does not matter.
 */
public final class MasterCardBusinessBonusFragment_MembersInjector implements MembersInjector<MasterCardBusinessBonusFragment> {
  public static void injectAnalyticsTracker(MasterCardBusinessBonusFragment instance, CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Keeps the provider, so a presenter is obtained when the fragment asks for it, not during
   * injection.
   */
  public static void injectPresenterProvider(MasterCardBusinessBonusFragment instance,
      Provider<MasterCardBusinessBonusPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Despite its name, this sets navigationManager.
   */
  public static void injectFeature(MasterCardBusinessBonusFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectUiExceptionResolver(MasterCardBusinessBonusFragment instance,
      ChainFactory uiExceptionResolver) {
    instance.uiExceptionResolver = uiExceptionResolver;
  }

  public static void injectIntentStarter(MasterCardBusinessBonusFragment instance,
      IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
