/*
 * Fills a LorriRioAgentDetailsFragment's navigation manager and view-model factory fields from two
 * Dagger providers. create is shorthand for the constructor. injectMembers reads each provider
 * once per call, navigation manager first, and passes each value to a static setter. The setters
 * only assign a field, so other code can use one to set a single field by hand.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorriRioAgentDetailsFragmentInjector implements MembersInjector<LorriRioAgentDetailsFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public LorriRioAgentDetailsFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<LorriRioAgentDetailsFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new LorriRioAgentDetailsFragmentInjector(navigationManagerProvider, factoryProvider);
    }

    @Override
    public void injectMembers(LorriRioAgentDetailsFragment instance) {
        // Each call asks the providers again, so whether fragments share an instance depends on
        // how the providers are bound, not on this class.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectNavigationManager(LorriRioAgentDetailsFragment lorriRioAgentDetailsFragment, NavigationManager navigationManager) {
        lorriRioAgentDetailsFragment.navigationManager = navigationManager;
    }

    /**
     * Assigns the field directly, so viewModelFactory must stay non-private and the fragment must
     * stay in this package.
     */
    public static void injectViewModelFactory(LorriRioAgentDetailsFragment lorriRioAgentDetailsFragment, ViewModelProvider.Factory factory) {
        lorriRioAgentDetailsFragment.viewModelFactory = factory;
    }
}
