package welrera.ru.commonapp.ui.tariffs.change_tariff;

import messaging.ChainFactory;

import u2.b_2;

/**
 * Sets errorHandler directly, so the field must stay non-private.
 */
public final class CancelChangeTariffBottomSheetInjector implements b_2<CancelChangeTariffBottomSheet> {
    public static void injectErrorHandler(CancelChangeTariffBottomSheet cancelChangeTariffBottomSheet, ChainFactory chainFactory) {
        cancelChangeTariffBottomSheet.errorHandler = chainFactory;
    }
}
