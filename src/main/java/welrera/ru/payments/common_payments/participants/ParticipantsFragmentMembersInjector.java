package welrera.ru.payments.common_payments.participants;

import navigation.NavigationManager;

import u2.b_2;

/**
 * Both methods assign straight to ParticipantsFragment fields, so those fields cannot be private.
 */
public final class ParticipantsFragmentMembersInjector implements b_2<ParticipantsFragment> {
    public static void injectRouter(ParticipantsFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPresenter(ParticipantsFragment instance, M2.a_2<ParticipantsPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
