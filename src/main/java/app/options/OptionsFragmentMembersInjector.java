package app.options;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.tariffs.fragments.OptionsFragment;
import dagger.MembersInjector;

public final class OptionsFragmentMembersInjector implements MembersInjector<OptionsFragment> {
    /**
     * Assigns the field directly, so OptionsFragment must keep navigationManager public.
     */
    public static void injectOptionsDependency(OptionsFragment instance, NavigationManager delegate) {
        instance.navigationManager = delegate;
    }
}
