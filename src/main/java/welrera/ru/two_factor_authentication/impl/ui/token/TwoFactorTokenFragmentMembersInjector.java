/*
 * Dagger members injector for the two-factor token fragment. It keeps a provider of
 * ViewModelProvider.Factory and, on injectMembers, takes one factory from it and assigns it to the
 * fragment's viewModelFactory field. The static injectViewModelFactory makes that assignment with
 * a given factory.
 */
package welrera.ru.two_factor_authentication.impl.ui.token;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TwoFactorTokenFragmentMembersInjector implements MembersInjector<TwoFactorTokenFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TwoFactorTokenFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TwoFactorTokenFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TwoFactorTokenFragmentMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(TwoFactorTokenFragment instance) {
        // A new get() call on each injection, so sharing of the factory depends on the provider's
        // scope.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(TwoFactorTokenFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // This is a direct field write, so the fragment's field must be visible to this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
