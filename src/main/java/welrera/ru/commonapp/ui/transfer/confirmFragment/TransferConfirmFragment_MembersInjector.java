package welrera.ru.commonapp.ui.transfer.confirmFragment;

import messaging.ChainFactory;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write the fragment's fields directly, so navigationManager, presenterProvider and
 * chainFactory must stay visible to this package.
 */
public final class TransferConfirmFragment_MembersInjector
        implements MembersInjector<TransferConfirmFragment> {

    public static void injectRouter(
            TransferConfirmFragment instance, NavigationManager router) {
        instance.navigationManager = router;
    }

    public static void injectPresenterProvider(
            TransferConfirmFragment instance,
            Provider<TransferConfirmPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectNavigator(
            TransferConfirmFragment instance, ChainFactory uiExceptionResolverBuilderFactory) {
        instance.chainFactory = uiExceptionResolverBuilderFactory;
    }
}
