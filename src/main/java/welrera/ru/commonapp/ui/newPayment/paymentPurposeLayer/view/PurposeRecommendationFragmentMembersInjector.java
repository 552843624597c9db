package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import di.NavigationManager;

import u2.b_2;

public final class PurposeRecommendationFragmentMembersInjector implements b_2<PurposeRecommendationFragment> {
    /**
     * This writes straight into the fragment's navigationManager field, which must stay
     * package-visible.
     */
    public static void injectAndroidInjector(PurposeRecommendationFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }
}
