package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.invitefriend.InviteFriendPresenter;
import welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment;

/** The invite-friends presenter, as InviteFriendsFragment's injection gives it. Java: the component is internal to the app's Kotlin module. */
public final class ProfileComponents {

    private ProfileComponents() {
    }

    public static InviteFriendPresenter inviteFriendPresenter() {
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        CommonApplication.getComponent().inviteFriendComponent().inject(fragment);
        return fragment.getPresenterProvider().get();
    }
}
