/*
 * Dagger members injector that fills the navigationManager field of an OptionsFragment.
 * injectMembers pulls a value from the provider on every call and passes it to the static setter,
 * which can also be called directly with a value already in hand.
 */
package app.options;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.tariffs.fragments.OptionsFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionsFragmentMembersInjector implements MembersInjector<OptionsFragment> {
    private final Provider<NavigationManager> delegateProvider;

    public OptionsFragmentMembersInjector(Provider<NavigationManager> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static MembersInjector<OptionsFragment> create(Provider<NavigationManager> delegateProvider) {
        return new OptionsFragmentMembersInjector(delegateProvider);
    }

    @Override
    public void injectMembers(OptionsFragment instance) {
        injectOptionsDependency(instance, delegateProvider.get());
    }

    public static void injectOptionsDependency(OptionsFragment instance, NavigationManager delegate) {
        // Assigns the field directly, so the field must stay public, because OptionsFragment lives
        // in another package.
        instance.navigationManager = delegate;
    }
}
