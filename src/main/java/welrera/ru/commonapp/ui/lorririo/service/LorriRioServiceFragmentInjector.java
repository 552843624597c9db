/*
 * Gives a LorriRioServiceFragment its navigation manager and view-model factory from two Dagger
 * providers. injectMembers reads each provider once per call, navigation manager first, and passes
 * each value to a static setter. create is shorthand for the constructor, and each setter can also
 * set a single field by hand.
 */
package welrera.ru.commonapp.ui.lorririo.service;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorriRioServiceFragmentInjector implements MembersInjector<LorriRioServiceFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public LorriRioServiceFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<LorriRioServiceFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new LorriRioServiceFragmentInjector(navigationManagerProvider, factoryProvider);
    }

    @Override
    public void injectMembers(LorriRioServiceFragment instance) {
        // A fresh get() per injected fragment; any sharing between fragments comes from how the
        // providers are bound.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectNavigationManager(LorriRioServiceFragment lorriRioServiceFragment, NavigationManager navigationManager) {
        lorriRioServiceFragment.navigationManager = navigationManager;
    }

    /**
     * Writes the field directly, so viewModelFactory must remain non-private in the same package.
     */
    public static void injectViewModelFactory(LorriRioServiceFragment lorriRioServiceFragment, ViewModelProvider.Factory factory) {
        lorriRioServiceFragment.viewModelFactory = factory;
    }
}
