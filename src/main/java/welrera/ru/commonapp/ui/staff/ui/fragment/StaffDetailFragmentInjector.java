package welrera.ru.commonapp.ui.staff.ui.fragment;

import M2.a_2;

import messaging.ChainFactory;

import navigation.NavigationManager;

import u2.b_2;

import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffDetailPresenter;
import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter;

/**
 * Static setters for the detail fragment; the presenter fields receive the a_2 values as given and
 * no presenter is created here.
 */
public final class StaffDetailFragmentInjector implements b_2<StaffDetailFragment> {
    public static void injectConnectOptionPresenterProvider(StaffDetailFragment staffDetailFragment, a_2<ConnectOptionPresenter> presenterProvider) {
        staffDetailFragment.connectOptionPresenterProvider = presenterProvider;
    }

    public static void injectNavigationManager(StaffDetailFragment staffDetailFragment, NavigationManager navigationManager2) {
        staffDetailFragment.navigationManager = navigationManager2;
    }

    public static void injectStaffDetailPresenterProvider(StaffDetailFragment staffDetailFragment, a_2<StaffDetailPresenter> presenterProvider) {
        staffDetailFragment.staffDetailPresenterProvider = presenterProvider;
    }

    /**
     * The ChainFactory is stored under the uiExceptionResolverBuilderFactory name; keep both ends
     * in step if either is renamed.
     */
    public static void injectUiExceptionResolverBuilderFactory(StaffDetailFragment staffDetailFragment, ChainFactory chainFactory) {
        staffDetailFragment.uiExceptionResolverBuilderFactory = chainFactory;
    }
}
