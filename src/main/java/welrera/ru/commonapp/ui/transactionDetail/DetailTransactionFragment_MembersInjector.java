package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.providers.FeatureToggleRepository;
import paymentsapi.DocumentNavigator;
import download.storage.FileStorage;
import errors.UiExceptionResolverBuilderFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each method assigns one DetailTransactionFragment field. The fields must stay visible to this
 * package and remain unset until the matching method runs.
 */
public final class DetailTransactionFragment_MembersInjector implements MembersInjector<DetailTransactionFragment> {
    public static void injectAnalyticsTracker(DetailTransactionFragment detailTransactionFragment, CommandListener analyticsTracker) {
        detailTransactionFragment.analyticsTracker = analyticsTracker;
    }

    /**
     * A FileStorage is placed in the field named resourceProvider. The field name does not follow
     * the type.
     */
    public static void injectResourceProvider(DetailTransactionFragment detailTransactionFragment, FileStorage resourceProvider) {
        detailTransactionFragment.resourceProvider = resourceProvider;
    }

    public static void injectGarsaToService(DetailTransactionFragment detailTransactionFragment, FeatureToggleRepository garsaToService) {
        detailTransactionFragment.garsaToService = garsaToService;
    }

    public static void injectNavigationManager(DetailTransactionFragment detailTransactionFragment, NavigationManager navigationManager) {
        detailTransactionFragment.navigationManager = navigationManager;
    }

    /**
     * A DocumentNavigator is stored under the name pdfActivityProvider.
     */
    public static void injectPdfActivityProvider(DetailTransactionFragment detailTransactionFragment, DocumentNavigator pdfActivityProvider) {
        detailTransactionFragment.pdfActivityProvider = pdfActivityProvider;
    }

    /**
     * Stores the supplier itself, not a presenter. The fragment decides when get() is called.
     */
    public static void injectPresenterProvider(DetailTransactionFragment detailTransactionFragment, Provider<DetailTransactionPresenter> presenterProvider) {
        detailTransactionFragment.presenterProvider = presenterProvider;
    }

    public static void injectUiExceptionResolverBuilderFactory(DetailTransactionFragment detailTransactionFragment, UiExceptionResolverBuilderFactory uiExceptionResolverBuilderFactory) {
        detailTransactionFragment.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
    }
}
