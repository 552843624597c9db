package welrera.ru.payments.common_payments.participants;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Both methods assign straight to ParticipantsFragment fields, so those fields cannot be private.
 */
public final class ParticipantsFragmentMembersInjector implements MembersInjector<ParticipantsFragment> {
    public static void injectRouter(ParticipantsFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPresenter(ParticipantsFragment instance, Provider<ParticipantsPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
