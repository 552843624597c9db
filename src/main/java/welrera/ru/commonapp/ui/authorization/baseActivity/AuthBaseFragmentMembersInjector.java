package welrera.ru.commonapp.ui.authorization.baseActivity;

import messaging.ChainFactory;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;

import di.NavigationManager;

import u2.b_2;

/**
 * Static setters assign fragment fields directly with no checks, so a null argument is stored as
 * given.
 */
public final class AuthBaseFragmentMembersInjector implements b_2<AuthBaseFragment> {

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
