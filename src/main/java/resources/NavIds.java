package resources;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class NavIds {
    public static int BankAccountChooser = welrera.ru.commonapp.R.id.BankAccountChooser;
    public static int BudgetAccountChooseFragment = welrera.ru.commonapp.R.id.BudgetAccountChooseFragment;
    public static int DetailTransactionContainer = welrera.ru.commonapp.R.id.DetailTransactionContainer;
    public static int IncomeTypeCodeFragment = welrera.ru.commonapp.R.id.IncomeTypeCodeFragment;
    public static int NdsDialogFragment = welrera.ru.commonapp.R.id.NdsDialogFragment;
    public static int PaymentPurposeFragment = welrera.ru.commonapp.R.id.PaymentPurposeFragment;
    public static int SecondPaymentStepFragment = welrera.ru.commonapp.R.id.SecondPaymentStepFragment;
}
