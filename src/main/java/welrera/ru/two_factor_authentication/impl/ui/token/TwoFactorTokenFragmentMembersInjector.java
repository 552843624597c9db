package welrera.ru.two_factor_authentication.impl.ui.token;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class TwoFactorTokenFragmentMembersInjector implements MembersInjector<TwoFactorTokenFragment> {

    /**
     * Assigns the factory straight to the field, which must stay non-private for this to compile.
     */
    public static void injectViewModelFactory(TwoFactorTokenFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
