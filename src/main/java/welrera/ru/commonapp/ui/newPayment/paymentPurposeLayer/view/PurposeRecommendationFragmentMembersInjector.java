package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class PurposeRecommendationFragmentMembersInjector implements MembersInjector<PurposeRecommendationFragment> {
    /**
     * This writes straight into the fragment's navigationManager field, which must stay
     * package-visible.
     */
    public static void injectAndroidInjector(PurposeRecommendationFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }
}
