package welrera.ru.two_factor_authentication.impl.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class PortalAuthSettingsFragmentMembersInjector implements MembersInjector<PortalAuthSettingsFragment> {

    /**
     * Writes the fragment's field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(PortalAuthSettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
