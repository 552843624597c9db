package welrera.ru.commonapp.ui.transactionDetail;

import androidx.lifecycle.ViewModelProvider;

import errors.UiExceptionResolverBuilderFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Writes straight into DetailTransactionContainer fields. Those fields must stay non-private and
 * in this package.
 */
public final class DetailTransactionContainer_MembersInjector implements MembersInjector<DetailTransactionContainer> {
    public static void injectNavigationManager(DetailTransactionContainer detailTransactionContainer, NavigationManager navigationManager) {
        detailTransactionContainer.navigationManager = navigationManager;
    }

    public static void injectUiExceptionResolverBuilderFactory(DetailTransactionContainer detailTransactionContainer, UiExceptionResolverBuilderFactory uiExceptionResolverBuilderFactory) {
        detailTransactionContainer.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
    }

    /**
     * Stores the factory as given. The container reads it from the field, not through this class.
     */
    public static void injectViewModelFactory(DetailTransactionContainer detailTransactionContainer, ViewModelProvider.Factory viewModelFactory) {
        detailTransactionContainer.viewModelFactory = viewModelFactory;
    }
}
