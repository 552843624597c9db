package appresources;

/**
 * Navigation destination ids of the SytaVel connection screens. Each field holds the id of the R
 * entry of the destination; fields are static but not final, like the other holders.
 */
public final class OffersUiComponent {
    public static int thirdStepSytaVelFragment = welrera.ru.commonapp.R.id.thirdStepSytaVelFragment;
    public static int sytaVelStartScreen = welrera.ru.commonapp.R.id.sytaVelStartScreen;
    public static int selectModulKassaEvmeRenFragment = welrera.ru.commonapp.R.id.selectModulKassaEvmeRenFragment;
    public static int sytaVelReturnsAndExchangeInfoDialog = welrera.ru.commonapp.R.id.sytavel_second_step_returns_info_dialog;
    public static int selectSytaVelAccountFragment = welrera.ru.commonapp.R.id.select_modul_pay_account;
}
