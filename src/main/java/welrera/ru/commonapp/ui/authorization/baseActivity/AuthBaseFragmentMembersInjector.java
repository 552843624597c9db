/*
 * Fills an AuthBaseFragment's fields from three providers. injectMembers calls get() on the
 * navigation manager, pin-expired manager and chain factory providers, in that order, and writes
 * each result through a static method. Every field here receives a resolved instance, none a
 * Provider.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity;

import messaging.ChainFactory;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthBaseFragmentMembersInjector implements MembersInjector<AuthBaseFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<PinExpiredManager> pinExpiredManagerProvider;

    /**
     * Supplies the ChainFactory that injectTracker stores in the fragment's helper field.
     */
    private final Provider<ChainFactory> trackerProvider;

    /**
     * Only stores the providers; none is resolved until injectMembers.
     */
    public AuthBaseFragmentMembersInjector(Provider<NavigationManager> routerProvider, Provider<PinExpiredManager> pinExpiredManagerProvider, Provider<ChainFactory> trackerProvider) {
        this.routerProvider = routerProvider;
        this.pinExpiredManagerProvider = pinExpiredManagerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<AuthBaseFragment> create(Provider<NavigationManager> routerProvider, Provider<PinExpiredManager> pinExpiredManagerProvider, Provider<ChainFactory> trackerProvider) {
        return new AuthBaseFragmentMembersInjector(routerProvider, pinExpiredManagerProvider, trackerProvider);
    }

    @Override
    public void injectMembers(AuthBaseFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectPinExpiredManager(instance, pinExpiredManagerProvider.get());
        // If a get() throws, the fields before it are already set and the ones after it stay
        // untouched.
        injectTracker(instance, trackerProvider.get());
    }


  public static void injectRouter(AuthBaseFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectPinExpiredManager(AuthBaseFragment instance,
      PinExpiredManager pinExpiredManager) {
    instance.pinExpiredManager = pinExpiredManager;
  }

  public static void injectTracker(AuthBaseFragment instance, ChainFactory tracker) {
    instance.helper = tracker;
  }
}
