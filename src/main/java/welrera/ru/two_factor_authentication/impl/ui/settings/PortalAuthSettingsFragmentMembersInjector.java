/*
 * Dagger members injector for the portal auth settings fragment. It keeps a provider of
 * ViewModelProvider.Factory and, on injectMembers, takes one factory from it and writes it into
 * the fragment's viewModelFactory field. The static injectViewModelFactory makes the same
 * assignment with a factory the caller already has.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PortalAuthSettingsFragmentMembersInjector implements MembersInjector<PortalAuthSettingsFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PortalAuthSettingsFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PortalAuthSettingsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PortalAuthSettingsFragmentMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PortalAuthSettingsFragment instance) {
        // The provider is asked again on every injection, so whether fragments share one factory
        // depends on how the provider is scoped.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(PortalAuthSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // This is a direct field write, so viewModelFactory must stay visible to this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
