package welrera.ru.commonapp.ui.lorririo.service;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import u2.b_2;

/**
 * Writes the fragment's fields directly; the view model comes from the stored
 * ViewModelProvider.Factory.
 */
public final class LorriRioServiceFragmentInjector implements b_2<LorriRioServiceFragment> {
    public static void injectNavigationManager(LorriRioServiceFragment lorriRioServiceFragment, NavigationManager navigationManager) {
        lorriRioServiceFragment.navigationManager = navigationManager;
    }

    public static void injectViewModelFactory(LorriRioServiceFragment lorriRioServiceFragment, ViewModelProvider.Factory factory) {
        lorriRioServiceFragment.viewModelFactory = factory;
    }
}
