package app.tariff2;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tariffs.change_tariff.ChangeTariffBottomSheetDialog;

import dagger.MembersInjector;

public final class ChangeTariffDialogInjector implements MembersInjector<ChangeTariffBottomSheetDialog> {
    /**
     * This assigns the field directly, so the field must stay visible to this package.
     */
    public static void injectHelper(ChangeTariffBottomSheetDialog instance, ChainFactory helper) {
        instance.uiExceptionResolverBuilderFactory = helper;
    }
}
