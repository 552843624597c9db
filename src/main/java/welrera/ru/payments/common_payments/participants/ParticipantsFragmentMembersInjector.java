/*
 * Sets two fields on a ParticipantsFragment. The NavigationManager is read from its provider at
 * injection time. The ParticipantsPresenter provider is stored as is, without calling get(). The
 * fragment therefore obtains a presenter later by calling get() itself, instead of receiving one
 * during injection.
 */
package welrera.ru.payments.common_payments.participants;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParticipantsFragmentMembersInjector implements MembersInjector<ParticipantsFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * This holds a provider of presenters and is passed through unchanged, so no presenter is
     * built while injectMembers runs.
     */
    private final Provider<ParticipantsPresenter> presenterProviderProvider;

    public ParticipantsFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ParticipantsPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ParticipantsFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ParticipantsPresenter> presenterProviderProvider) {
        return new ParticipantsFragmentMembersInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(ParticipantsFragment instance) {
        injectRouter(instance, navigationManagerProvider.get());
        injectPresenter(instance, presenterProviderProvider);
    }

    /**
     * Despite its name, this method sets the navigationManager field.
     */
    public static void injectRouter(ParticipantsFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPresenter(ParticipantsFragment instance, Provider<ParticipantsPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
