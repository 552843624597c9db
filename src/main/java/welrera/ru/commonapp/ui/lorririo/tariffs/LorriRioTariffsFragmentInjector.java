package welrera.ru.commonapp.ui.lorririo.tariffs;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly; the view model comes from the stored
 * ViewModelProvider.Factory.
 */
public final class LorriRioTariffsFragmentInjector implements MembersInjector<LorriRioTariffsFragment> {
    public static void injectNavigationManager(LorriRioTariffsFragment lorriRioTariffsFragment, NavigationManager navigationManager) {
        lorriRioTariffsFragment.navigationManager = navigationManager;
    }

    public static void injectViewModelFactory(LorriRioTariffsFragment lorriRioTariffsFragment, ViewModelProvider.Factory factory) {
        lorriRioTariffsFragment.viewModelFactory = factory;
    }
}
