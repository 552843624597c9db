package welrera.ru.commonapp.ui.invitefriend;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {
  public static void injectRouter(InviteFriendsFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  /**
   * Keeps the provider rather than a presenter, so creating the presenter is left to the fragment.
   */
  public static void injectPresenter(InviteFriendsFragment instance,
      Provider<InviteFriendPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
