package welrera.ru.commonapp.ui.authorization.baseActivity;

import messaging.ChainFactory;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Static setters assign fragment fields directly with no checks, so a null argument is stored as
 * given.
 */
public final class AuthBaseFragmentMembersInjector implements MembersInjector<AuthBaseFragment> {

  public static void injectRouter(AuthBaseFragment instance, NavigationManager router) {
    instance.router = router;
  }

  public static void injectPinExpiredManager(AuthBaseFragment instance,
      PinExpiredManager pinExpiredManager) {
    instance.pinExpiredManager = pinExpiredManager;
  }

  /**
   * The tracker argument is stored in the helper field.
   */
  public static void injectTracker(AuthBaseFragment instance, ChainFactory tracker) {
    instance.helper = tracker;
  }
}
