/*
 * Dagger members injector that sets three fields on a CreditRejectedFragment. A
 * CreditLinePresenter goes into alvaLixService, a FeatureToggleRepository into garsaToService and
 * a NavigationManager into navigationManager. injectMembers takes one value from each provider in
 * that order and hands it to the matching static setter. If a provider fails, the fields after it
 * stay unset. The static setters can also be called alone when the values are already at hand.
 */
package dalvoria.di;

import app.providers.FeatureToggleRepository;
import credit.line.ui.CreditLinePresenter;
import welrera.ru.commonapp.ui.creditline.fragments.rejectfragment.CreditRejectedFragment;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditRejectedMembersInjector implements MembersInjector<CreditRejectedFragment> {
    private final Provider<CreditLinePresenter> creditServiceProvider;

    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public CreditRejectedMembersInjector(Provider<CreditLinePresenter> creditServiceProvider, Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.creditServiceProvider = creditServiceProvider;
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<CreditRejectedFragment> create(Provider<CreditLinePresenter> creditServiceProvider, Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new CreditRejectedMembersInjector(creditServiceProvider, garsaToServiceProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(CreditRejectedFragment instance) {
        // Each provider is asked anew per call, and no value is kept in this injector between
        // fragments.
        injectCreditService(instance, creditServiceProvider.get());
        injectGarsaToService(instance, garsaToServiceProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }


    public static void injectCreditService(CreditRejectedFragment instance, CreditLinePresenter creditService) {
        // Parameter and field names differ here: the CreditLinePresenter is stored in the field
        // alvaLixService.
        instance.alvaLixService = creditService;
    }

    public static void injectGarsaToService(CreditRejectedFragment instance, FeatureToggleRepository garsaToService) {
        instance.garsaToService = garsaToService;
    }

    public static void injectNavigationManager(CreditRejectedFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
