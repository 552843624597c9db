package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.moneybox.MoneyBoxFragment;
import welrera.ru.commonapp.ui.moneybox.MoneyBoxModule;
import welrera.ru.commonapp.ui.moneybox.MoneyBoxPresenter;
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment;
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenter;
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenterFactory;
import welrera.ru.commonapp.ui.zalratra.ZalraTraFragment;
import welrera.ru.commonapp.ui.zalratra.ZalraTraPresenter;
import welrera.ru.commonapp.ui.zalratra.ZalraTraPresenterFactory;

/**
 * Presenters of the accounts and dashboard sheets, taken from the app's DI component the way each fragment's onCreate
 * and @ProvidePresenter take them. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class AccountsComponents {

    private AccountsComponents() {
    }

    public static OverdraftPresenter overdraftPresenter() {
        OverdraftFragment fragment = new OverdraftFragment();
        CommonApplication.getComponent().overdraftComponent(new OverdraftPresenterFactory()).inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    public static ZalraTraPresenter zalraTraPresenter() {
        ZalraTraFragment fragment = new ZalraTraFragment();
        CommonApplication.getComponent().zalraTraFragmentInjector(new ZalraTraPresenterFactory()).inject(fragment);
        return fragment.getPresenterProvider().get();
    }

    public static MoneyBoxPresenter moneyBoxPresenter() {
        MoneyBoxFragment fragment = new MoneyBoxFragment();
        CommonApplication.appComponent().plusMoneyBox(new MoneyBoxModule()).inject(fragment);
        return fragment.getPresenterProvider().get();
    }
}
