package welrera.ru.commonapp.ui.transfer.impossibleFragment;

import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;

/**
 * Writes fields directly: injectRouter sets featureToggleRepository and injectNavigator sets
 * navigationManager, so both fields must stay package-visible.
 */
public final class TransferImpossibleFragment_MembersInjector
        implements u2.b_2<TransferImpossibleFragment> {

    public static void injectRouter(
            TransferImpossibleFragment instance, FeatureToggleRepository garsaToService) {
        instance.featureToggleRepository = garsaToService;
    }

    public static void injectNavigator(
            TransferImpossibleFragment instance, NavigationManager uiExceptionResolverBuilderFactory) {
        instance.navigationManager = uiExceptionResolverBuilderFactory;
    }
}
