/*
 * Dagger members injector for InviteFriendsFragment. It resolves the NavigationManager at
 * injection time and stores it in navigationManager. It stores the InviteFriendPresenter Provider
 * itself rather than a presenter, so the fragment chooses when to create one.
 */
package welrera.ru.commonapp.ui.invitefriend;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<InviteFriendPresenter> presenterProvider;

    public InviteFriendsFragment_MembersInjector(Provider<NavigationManager> routerProvider, Provider<InviteFriendPresenter> presenterProvider) {
        this.routerProvider = routerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InviteFriendsFragment> create(Provider<NavigationManager> routerProvider, Provider<InviteFriendPresenter> presenterProvider) {
        return new InviteFriendsFragment_MembersInjector(routerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(InviteFriendsFragment instance) {
        injectRouter(instance, routerProvider.get());
        // Only the Provider is assigned here, and no InviteFriendPresenter is constructed during
        // injection.
        injectPresenter(instance, presenterProvider);
    }

  public static void injectRouter(InviteFriendsFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectPresenter(InviteFriendsFragment instance,
      Provider<InviteFriendPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
