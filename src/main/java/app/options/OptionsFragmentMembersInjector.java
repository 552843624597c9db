package app.options;

import di.NavigationManager;

import welrera.ru.commonapp.ui.tariffs.fragments.OptionsFragment;

public final class OptionsFragmentMembersInjector implements u2.b_2<OptionsFragment> {
    /**
     * Assigns the field directly, so OptionsFragment must keep navigationManager public.
     */
    public static void injectOptionsDependency(OptionsFragment instance, NavigationManager delegate) {
        instance.navigationManager = delegate;
    }
}
