package welrera.ru.commonapp.ui.invitefriend;

import M2.a_2;
import di.NavigationManager;
import u2.b_2;

public final class InviteFriendsFragment_MembersInjector implements b_2<InviteFriendsFragment> {
  public static void injectRouter(InviteFriendsFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  /**
   * Keeps the provider rather than a presenter, so creating the presenter is left to the fragment.
   */
  public static void injectPresenter(InviteFriendsFragment instance,
      a_2<InviteFriendPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
