package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that write dependencies straight into TotalBalanceView fields. A repeated call
 * overwrites the field, so the last value wins.
 */
public final class TotalBalanceViewMembersInjector implements MembersInjector<TotalBalanceView> {
    public static void injectCompanyBlockPresenter(
            TotalBalanceView instance, Provider<CompanyBlockPresenter> provider) {
        // Stores the provider rather than a presenter, so no presenter is created at injection
        // time.
        instance.companyBlockPresenterProvider = provider;
    }

    public static void injectRouter(TotalBalanceView instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectTotalBalancePresenter(
            TotalBalanceView instance, Provider<TotalBalancePresenter> provider) {
        instance.presenterProvider = provider;
    }

    public static void injectBalanceBlock(
            TotalBalanceView instance, TotalBalanceInteractorFactory totalBalanceServiceFactory) {
        instance.totalBalanceAdditionalInfoServiceFactory = totalBalanceServiceFactory;
    }

    public static void injectAccountBlock(
            TotalBalanceView instance, TotalBalanceViewFactory totalBalanceViewService) {
        instance.totalBalanceServiceFactory = totalBalanceViewService;
    }
}
