package welrera.ru.commonapp.ui.transfer.impossibleFragment;

import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;
import dagger.MembersInjector;

/**
 * Writes fields directly: injectRouter sets featureToggleRepository and injectNavigator sets
 * navigationManager, so both fields must stay package-visible.
 */
public final class TransferImpossibleFragment_MembersInjector
        implements MembersInjector<TransferImpossibleFragment> {

    public static void injectRouter(
            TransferImpossibleFragment instance, FeatureToggleRepository garsaToService) {
        instance.featureToggleRepository = garsaToService;
    }

    public static void injectNavigator(
            TransferImpossibleFragment instance, NavigationManager uiExceptionResolverBuilderFactory) {
        instance.navigationManager = uiExceptionResolverBuilderFactory;
    }
}
