/*
 * Fills a CreditLineFragment's injected fields from three providers. The navigator and AppInfo
 * providers are resolved during injectMembers and their instances are stored, while the presenter
 * field receives the Provider itself, so the fragment decides when a presenter is obtained. The
 * static create and inject methods let the injector be built, or each field be set, without going
 * through injectMembers.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline;

import app.appinfo.AppInfo;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditLineFragmentMembersInjector implements MembersInjector<CreditLineFragment> {
    private final Provider<NavigationManager> navigatorProvider;

    private final Provider<AppInfo> handlerProvider;

    private final Provider<CreditLinePresenter> presenterProvider;

    public CreditLineFragmentMembersInjector(Provider<NavigationManager> navigatorProvider, Provider<AppInfo> handlerProvider, Provider<CreditLinePresenter> presenterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.handlerProvider = handlerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreditLineFragment> create(Provider<NavigationManager> navigatorProvider, Provider<AppInfo> handlerProvider, Provider<CreditLinePresenter> presenterProvider) {
        return new CreditLineFragmentMembersInjector(navigatorProvider, handlerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CreditLineFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectHandler(instance, handlerProvider.get());
        // Storing the provider rather than calling get() means no presenter is created during
        // injection.
        injectPresenter(instance, presenterProvider);
    }


    /**
     * Writes the field directly, so the fragment's field must be accessible from this package.
     */
    public static void injectNavigator(CreditLineFragment fragment, NavigationManager navigator) {
        fragment.navigationManager = navigator;
    }

    public static void injectHandler(CreditLineFragment fragment, AppInfo handler) {
        fragment.appInfo = handler;
    }

    public static void injectPresenter(CreditLineFragment fragment, Provider<CreditLinePresenter> presenter) {
        fragment.presenterProvider = presenter;
    }
}
