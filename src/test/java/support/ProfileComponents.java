package support;

import app.analytics3.CheckingObdatorComponentProvider;
import welrera.ru.commonapp.app.CommonApplication;
import app.di2.ComponentRegistry;
import app.profile2.ProfileComponent;
import component.ComponentProvider;
import welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenter;
import welrera.ru.commonapp.ui.invitefriend.InviteFriendPresenter;
import welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment;
import welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter;
import welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter;

/**
 * Presenters of the profile and counterparty screens, taken from the component registry the way ChangeCodeWordFragment's
 * onPreCreate and CheckingObdatorFragment's onCreate take their components. Java: the components are internal to the
 * app's Kotlin module.
 */
public final class ProfileComponents {

    private ProfileComponents() {
    }

    public static ChangeCodeWordPresenter changeCodeWordPresenter() {
        ComponentRegistry registry = ComponentRegistry.getInstance();
        ComponentProvider<?> factory = registry.getFactories().get(ProfileComponent.class.getName());
        return ((ProfileComponent) registry.getComponent(factory)).getChangeCodeWordPresenter();
    }

    public static ProfileSettingsPresenter profileSettingsPresenter() {
        ComponentRegistry registry = ComponentRegistry.getInstance();
        ComponentProvider<?> factory = registry.getFactories().get(ProfileComponent.class.getName());
        return ((ProfileComponent) registry.getComponent(factory)).getProfileSettingsPresenter();
    }

    public static InviteFriendPresenter inviteFriendPresenter() {
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        CommonApplication.getComponent().inviteFriendComponent().inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    public static CheckingObdatorPresenter checkingObdatorPresenter() {
        return ComponentRegistry.getInstance().get(new CheckingObdatorComponentProvider()).getPresenter();
    }
}
