/*
 * Gives a LorriRioTariffsFragment its navigation manager and view-model factory from two Dagger
 * providers. injectMembers reads each provider once per call, navigation manager first, and passes
 * each value to a static setter. create is shorthand for the constructor, and each setter can also
 * assign one field on its own.
 */
package welrera.ru.commonapp.ui.lorririo.tariffs;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorriRioTariffsFragmentInjector implements MembersInjector<LorriRioTariffsFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public LorriRioTariffsFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<LorriRioTariffsFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new LorriRioTariffsFragmentInjector(navigationManagerProvider, factoryProvider);
    }

    @Override
    public void injectMembers(LorriRioTariffsFragment instance) {
        // Each provider is read again per injected fragment, so any sharing depends on the
        // providers' bindings.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectNavigationManager(LorriRioTariffsFragment lorriRioTariffsFragment, NavigationManager navigationManager) {
        lorriRioTariffsFragment.navigationManager = navigationManager;
    }

    /**
     * Assigns the field directly, so viewModelFactory must stay non-private in this package.
     */
    public static void injectViewModelFactory(LorriRioTariffsFragment lorriRioTariffsFragment, ViewModelProvider.Factory factory) {
        lorriRioTariffsFragment.viewModelFactory = factory;
    }
}
