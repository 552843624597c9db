/*
 * Gives CancelChangeTariffBottomSheet its ChainFactory from a Dagger provider. injectMembers reads
 * the provider once per call and passes the value to the static setter, which can also set the
 * field by hand.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelChangeTariffBottomSheetInjector implements MembersInjector<CancelChangeTariffBottomSheet> {
    private final Provider<ChainFactory> chainFactoryProvider;

    public CancelChangeTariffBottomSheetInjector(Provider<ChainFactory> chainFactoryProvider) {
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<CancelChangeTariffBottomSheet> create(Provider<ChainFactory> chainFactoryProvider) {
        return new CancelChangeTariffBottomSheetInjector(chainFactoryProvider);
    }

    @Override
    public void injectMembers(CancelChangeTariffBottomSheet instance) {
        injectErrorHandler(instance, chainFactoryProvider.get());
    }

    public static void injectErrorHandler(CancelChangeTariffBottomSheet cancelChangeTariffBottomSheet, ChainFactory chainFactory) {
        // The ChainFactory is stored in the field errorHandler, which must stay package-visible.
        cancelChangeTariffBottomSheet.errorHandler = chainFactory;
    }
}
