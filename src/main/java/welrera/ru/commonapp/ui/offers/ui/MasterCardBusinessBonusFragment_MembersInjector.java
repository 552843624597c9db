/*
 * Sets five fields on a MasterCardBusinessBonusFragment after it is created. injectMembers
 * resolves four dependencies at once with get() and writes them through static setters. For the
 * presenter it passes the provider itself, so the fragment holds a factory and gets its presenter
 * later, when it calls get(). The setters write fields directly and can be used one at a time.
 */
package welrera.ru.commonapp.ui.offers.ui;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import javax.inject.Provider;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class MasterCardBusinessBonusFragment_MembersInjector implements MembersInjector<MasterCardBusinessBonusFragment> {
    private final Provider<CommandListener> analyticsTrackerProvider;

    private final Provider<MasterCardBusinessBonusPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> uiExceptionResolverProvider;

    private final Provider<IntentHelper> intentStarterProvider;

    public MasterCardBusinessBonusFragment_MembersInjector(Provider<CommandListener> analyticsTrackerProvider, Provider<MasterCardBusinessBonusPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverProvider, Provider<IntentHelper> intentStarterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.uiExceptionResolverProvider = uiExceptionResolverProvider;
        this.intentStarterProvider = intentStarterProvider;
    }

    /**
     * create returns the same kind of object as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<MasterCardBusinessBonusFragment> create(Provider<CommandListener> analyticsTrackerProvider, Provider<MasterCardBusinessBonusPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverProvider, Provider<IntentHelper> intentStarterProvider) {
        return new MasterCardBusinessBonusFragment_MembersInjector(analyticsTrackerProvider, presenterProviderProvider, navigationManagerProvider, uiExceptionResolverProvider, intentStarterProvider);
    }

    @Override
    public void injectMembers(MasterCardBusinessBonusFragment instance) {
        // The order of the five writes does not change the result here: each setter writes a
        // separate field and reads nothing.
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        // No get() here: the Provider itself is stored, so no presenter is built during injection,
        // and each later get() on it yields whatever its binding gives.
        injectPresenterProvider(instance, presenterProviderProvider);
        // injectFeature writes the navigationManager field, so the setter name does not match the
        // field it sets.
        injectFeature(instance, navigationManagerProvider.get());
        injectUiExceptionResolver(instance, uiExceptionResolverProvider.get());
        injectIntentStarter(instance, intentStarterProvider.get());
    }

  public static void injectAnalyticsTracker(MasterCardBusinessBonusFragment instance, CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Takes the Provider, not a presenter, so direct callers of this setter must also pass the
   * provider.
   */
  public static void injectPresenterProvider(MasterCardBusinessBonusFragment instance,
      Provider<MasterCardBusinessBonusPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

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
