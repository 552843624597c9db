/*
 * Populates the injectable fields of a DetailTransactionFragment from seven providers captured at
 * construction. injectMembers walks the fields in a fixed order, resolving each provider and
 * assigning the result through a matching static setter that writes the field directly. Six fields
 * get resolved instances. The presenter field receives the Provider itself, so the fragment
 * decides when presenters are created. The FileStorage passed as resourceProvider is written to
 * the fragment's appSettings field.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.providers.FeatureToggleRepository;
import paymentsapi.DocumentNavigator;
import download.storage.FileStorage;
import messaging.ChainFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailTransactionFragment_MembersInjector implements MembersInjector<DetailTransactionFragment> {
    /**
     * Supplies the CommandListener written to analyticsTracker.
     */
    private final Provider<CommandListener> analyticsTrackerProvider;

    /**
     * Its value is stored in the fragment's appSettings field.
     */
    private final Provider<FileStorage> resourceProviderProvider;

    /**
     * The resolved value goes to garsaToService.
     */
    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Supplies the DocumentNavigator placed in pdfActivityProvider.
     */
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    /**
     * Passed on unresolved; this injector never asks it for a presenter.
     */
    private final Provider<DetailTransactionPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    /**
     * All seven provider types differ, so swapping two arguments here or in create fails to
     * compile.
     */
    public DetailTransactionFragment_MembersInjector(Provider<CommandListener> analyticsTrackerProvider, Provider<FileStorage> resourceProviderProvider, Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<DetailTransactionPresenter> presenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<DetailTransactionFragment> create(Provider<CommandListener> analyticsTrackerProvider, Provider<FileStorage> resourceProviderProvider, Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<DetailTransactionPresenter> presenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new DetailTransactionFragment_MembersInjector(analyticsTrackerProvider, resourceProviderProvider, garsaToServiceProvider, navigationManagerProvider, pdfActivityProviderProvider, presenterProviderProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(DetailTransactionFragment instance) {
        // Each get() here runs at injection time, so six dependencies are resolved up front, in
        // the order written.
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectResourceProvider(instance, resourceProviderProvider.get());
        injectGarsaToService(instance, garsaToServiceProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPdfActivityProvider(instance, pdfActivityProviderProvider.get());
        // Only the presenter is handed over as a Provider; each presenterProvider.get() in the
        // fragment can yield a separate presenter, according to its binding.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectUiExceptionResolverBuilderFactory(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }

    public static void injectAnalyticsTracker(DetailTransactionFragment detailTransactionFragment, CommandListener analyticsTracker) {
        detailTransactionFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectResourceProvider(DetailTransactionFragment detailTransactionFragment, FileStorage resourceProvider) {
        // The value goes to appSettings, so this setter has to change if that field is renamed.
        detailTransactionFragment.appSettings = resourceProvider;
    }

    public static void injectGarsaToService(DetailTransactionFragment detailTransactionFragment, FeatureToggleRepository garsaToService) {
        detailTransactionFragment.garsaToService = garsaToService;
    }

    public static void injectNavigationManager(DetailTransactionFragment detailTransactionFragment, NavigationManager navigationManager) {
        detailTransactionFragment.navigationManager = navigationManager;
    }

    public static void injectPdfActivityProvider(DetailTransactionFragment detailTransactionFragment, DocumentNavigator pdfActivityProvider) {
        detailTransactionFragment.pdfActivityProvider = pdfActivityProvider;
    }

    public static void injectPresenterProvider(DetailTransactionFragment detailTransactionFragment, Provider<DetailTransactionPresenter> presenterProvider) {
        // Stores the provider without calling it, so injection itself creates no presenter.
        detailTransactionFragment.presenterProvider = presenterProvider;
    }

    public static void injectUiExceptionResolverBuilderFactory(DetailTransactionFragment detailTransactionFragment, ChainFactory uiExceptionResolverBuilderFactory) {
        detailTransactionFragment.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
    }
}
