/*
 * Injects six dependencies into an EventsFragment from Dagger providers. Five are resolved with
 * get() inside injectMembers and written to fields as values. The EventsPresenter provider itself
 * is handed over, so the fragment decides when, and how often, a presenter is obtained. Each
 * static inject method assigns one fragment field directly, which needs those fields to be
 * reachable from this package.
 */
package welrera.ru.commonapp.ui.redesignevents;

import app.analytics6.CommandListener;

import navigation.NavigationManager;

import javax.inject.Provider;

import messaging.ChainFactory;

import welrera.ru.commonapp.utils.payload.PayloadProcessor;

import dagger.MembersInjector;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
    private final Provider<CommandListener> analyticsTrackerProvider;

    /**
     * Supplies the plain String that ends up in the fragment's baseUrl field via injectEventId.
     */
    private final Provider<String> baseUrlProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<PayloadProcessor> payloadProcessorProvider;

    private final Provider<EventsPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> eventsHelperProvider;

    public EventsFragment_MembersInjector(Provider<CommandListener> analyticsTrackerProvider, Provider<String> baseUrlProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PayloadProcessor> payloadProcessorProvider, Provider<EventsPresenter> presenterProviderProvider, Provider<ChainFactory> eventsHelperProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.payloadProcessorProvider = payloadProcessorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.eventsHelperProvider = eventsHelperProvider;
    }

    public static MembersInjector<EventsFragment> create(Provider<CommandListener> analyticsTrackerProvider, Provider<String> baseUrlProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PayloadProcessor> payloadProcessorProvider, Provider<EventsPresenter> presenterProviderProvider, Provider<ChainFactory> eventsHelperProvider) {
        return new EventsFragment_MembersInjector(analyticsTrackerProvider, baseUrlProvider, navigationManagerProvider, payloadProcessorProvider, presenterProviderProvider, eventsHelperProvider);
    }

    @Override
    public void injectMembers(EventsFragment instance) {
        // Fields are set in the listed order. An exception from any get() leaves the fields after
        // it unassigned.
        injectFlowRouter(instance, analyticsTrackerProvider.get());
        injectEventId(instance, baseUrlProvider.get());
        injectNotifier(instance, navigationManagerProvider.get());
        injectPayloadProcessor(instance, payloadProcessorProvider.get());
        // Passes the provider unresolved, so no EventsPresenter is requested during injection.
        // Each later get() by the fragment goes to this same provider.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectDialogs(instance, eventsHelperProvider.get());
    }

  public static void injectFlowRouter(EventsFragment instance, CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Stores the injected String in the fragment's baseUrl field.
   */
  public static void injectEventId(EventsFragment instance, String baseUrl) {
    instance.baseUrl = baseUrl;
  }

  public static void injectNotifier(EventsFragment instance,
                                    NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPayloadProcessor(EventsFragment instance, PayloadProcessor payloadProcessor) {
    instance.payloadProcessor = payloadProcessor;
  }

  public static void injectPresenterProvider(EventsFragment instance, Provider<EventsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;

  }

  /**
   * Assigns the ChainFactory to the fragment's appSettings field.
   */
  public static void injectDialogs(EventsFragment instance,ChainFactory eventsHelper){
    instance.appSettings = eventsHelper;
  }
}
