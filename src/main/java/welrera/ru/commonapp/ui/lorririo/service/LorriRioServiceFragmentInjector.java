package welrera.ru.commonapp.ui.lorririo.service;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly; the view model comes from the stored
 * ViewModelProvider.Factory.
 */
public final class LorriRioServiceFragmentInjector implements MembersInjector<LorriRioServiceFragment> {
    public static void injectNavigationManager(LorriRioServiceFragment lorriRioServiceFragment, NavigationManager navigationManager) {
        lorriRioServiceFragment.navigationManager = navigationManager;
    }

    public static void injectViewModelFactory(LorriRioServiceFragment lorriRioServiceFragment, ViewModelProvider.Factory factory) {
        lorriRioServiceFragment.viewModelFactory = factory;
    }
}
