package welrera.ru.two_factor_authentication.impl.ui.token;

import androidx.lifecycle.ViewModelProvider;

import u2.b_2;

public final class TwoFactorTokenFragmentMembersInjector implements b_2<TwoFactorTokenFragment> {

    /**
     * Assigns the factory straight to the field, which must stay non-private for this to compile.
     */
    public static void injectViewModelFactory(TwoFactorTokenFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
