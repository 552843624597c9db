/*
 * Fills the uiExceptionResolverBuilderFactory field of a ChangeTariffBottomSheetDialog with a
 * ChainFactory from the given provider. injectMembers reads the provider once per call and hands
 * the result to injectHelper, which can also be used directly when a ChainFactory is already at
 * hand.
 */
package app.tariff2;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tariffs.change_tariff.ChangeTariffBottomSheetDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeTariffDialogInjector implements MembersInjector<ChangeTariffBottomSheetDialog> {
    private final Provider<ChainFactory> helperProvider;

    public ChangeTariffDialogInjector(Provider<ChainFactory> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<ChangeTariffBottomSheetDialog> create(Provider<ChainFactory> helperProvider) {
        return new ChangeTariffDialogInjector(helperProvider);
    }

    @Override
    public void injectMembers(ChangeTariffBottomSheetDialog instance) {
        injectHelper(instance, helperProvider.get());
    }

    public static void injectHelper(ChangeTariffBottomSheetDialog instance, ChainFactory helper) {
        instance.uiExceptionResolverBuilderFactory = helper;
    }
}
