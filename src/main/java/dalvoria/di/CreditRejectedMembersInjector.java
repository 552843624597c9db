package dalvoria.di;

import app.providers.FeatureToggleRepository;
import credit.line.ui.CreditLinePresenter;
import welrera.ru.commonapp.ui.creditline.fragments.rejectfragment.CreditRejectedFragment;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Each method writes one distinct field, so call order does not matter; the fields must stay
 * visible to this package.
 */
public final class CreditRejectedMembersInjector implements MembersInjector<CreditRejectedFragment> {

    public static void injectCreditService(CreditRejectedFragment instance, CreditLinePresenter creditService) {
        instance.creditService = creditService;
    }

    public static void injectGarsaToService(CreditRejectedFragment instance, FeatureToggleRepository garsaToService) {
        instance.garsaToService = garsaToService;
    }

    public static void injectNavigationManager(CreditRejectedFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
