package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import di.NavigationManager;

/**
 * Static setters that write dependencies straight into TotalBalanceView fields. A repeated call
 * overwrites the field, so the last value wins.
 */
public final class TotalBalanceViewMembersInjector implements u2.b_2<TotalBalanceView> {
    public static void injectCompanyBlockPresenter(
            TotalBalanceView instance, M2.a_2<CompanyBlockPresenter> provider) {
        // Stores the provider rather than a presenter, so no presenter is created at injection
        // time.
        instance.companyBlockPresenterProvider = provider;
    }

    public static void injectRouter(TotalBalanceView instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectTotalBalancePresenter(
            TotalBalanceView instance, M2.a_2<TotalBalancePresenter> provider) {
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
