package welrera.ru.commonapp.ui.transfer.confirmFragment;

import messaging.ChainFactory;

import navigation.NavigationManager;

/**
 * Static setters write the fragment's fields directly, so navigationManager, presenterProvider and
 * chainFactory must stay visible to this package.
 */
public final class TransferConfirmFragment_MembersInjector
        implements u2.b_2<TransferConfirmFragment> {

    public static void injectRouter(
            TransferConfirmFragment instance, NavigationManager router) {
        instance.navigationManager = router;
    }

    public static void injectPresenterProvider(
            TransferConfirmFragment instance,
            M2.a_2<TransferConfirmPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectNavigator(
            TransferConfirmFragment instance, ChainFactory uiExceptionResolverBuilderFactory) {
        instance.chainFactory = uiExceptionResolverBuilderFactory;
    }
}
