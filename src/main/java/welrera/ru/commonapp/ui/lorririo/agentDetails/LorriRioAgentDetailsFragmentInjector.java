package welrera.ru.commonapp.ui.lorririo.agentDetails;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly; the fragment builds its view model through the stored
 * ViewModelProvider.Factory.
 */
public final class LorriRioAgentDetailsFragmentInjector implements MembersInjector<LorriRioAgentDetailsFragment> {
    public static void injectNavigationManager(LorriRioAgentDetailsFragment lorriRioAgentDetailsFragment, NavigationManager navigationManager) {
        lorriRioAgentDetailsFragment.navigationManager = navigationManager;
    }

    public static void injectViewModelFactory(LorriRioAgentDetailsFragment lorriRioAgentDetailsFragment, ViewModelProvider.Factory factory) {
        lorriRioAgentDetailsFragment.viewModelFactory = factory;
    }
}
