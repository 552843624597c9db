package welrera.ru.commonapp.ui.redesignrequisites.creditline;

import app.appinfo.AppInfo;

import di.NavigationManager;

import u2.b_2;

/**
 * Static setters write straight into fragment fields, so those fields must stay non-private and
 * keep these names.
 */
public final class CreditLineFragmentMembersInjector implements b_2<CreditLineFragment> {

    public static void injectNavigator(CreditLineFragment fragment, NavigationManager navigator) {
        fragment.navigationManager = navigator;
    }

    public static void injectHandler(CreditLineFragment fragment, AppInfo handler) {
        fragment.appInfo = handler;
    }

    /**
     * The fragment gets a provider, not a presenter, so it decides when a presenter is built.
     */
    public static void injectPresenter(CreditLineFragment fragment, M2.a_2<CreditLinePresenter> presenter) {
        fragment.presenterProvider = presenter;
    }
}
