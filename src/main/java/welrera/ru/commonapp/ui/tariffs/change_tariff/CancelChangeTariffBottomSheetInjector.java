package welrera.ru.commonapp.ui.tariffs.change_tariff;

import messaging.ChainFactory;

import dagger.MembersInjector;

/**
 * Sets errorHandler directly, so the field must stay non-private.
 */
public final class CancelChangeTariffBottomSheetInjector implements MembersInjector<CancelChangeTariffBottomSheet> {
    public static void injectErrorHandler(CancelChangeTariffBottomSheet cancelChangeTariffBottomSheet, ChainFactory chainFactory) {
        cancelChangeTariffBottomSheet.errorHandler = chainFactory;
    }
}
