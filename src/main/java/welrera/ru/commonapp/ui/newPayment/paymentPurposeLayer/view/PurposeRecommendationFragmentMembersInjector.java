/*
 * Sets a PurposeRecommendationFragment's navigationManager field from a Dagger provider.
 * injectMembers calls get() on the provider at injection time, so the fragment holds one resolved
 * NavigationManager rather than the provider. The static injectAndroidInjector writes the field
 * directly and can also be called on its own.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurposeRecommendationFragmentMembersInjector implements MembersInjector<PurposeRecommendationFragment> {
    private final Provider<NavigationManager> androidInjectorProvider;

    public PurposeRecommendationFragmentMembersInjector(Provider<NavigationManager> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<PurposeRecommendationFragment> create(Provider<NavigationManager> androidInjectorProvider) {
        return new PurposeRecommendationFragmentMembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(PurposeRecommendationFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(PurposeRecommendationFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }
}
