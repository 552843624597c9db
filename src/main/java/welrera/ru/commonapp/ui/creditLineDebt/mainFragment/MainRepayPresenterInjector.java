/*
 * Dagger members injector for MainRepayPresenter. injectMembers resolves the AccountState,
 * CommandListener and RepaymentRepository providers once each, in that order, and writes the
 * results straight into the presenter's fields through the static helpers.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment;

import app.analytics6.CommandListener;

import welrera.ru.commonapp.logic.AccountState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainRepayPresenterInjector implements MembersInjector<MainRepayPresenter> {
    private final Provider<AccountState> accountContextProvider;

    private final Provider<CommandListener> analyticsTrackerProvider;

    private final Provider<RepaymentRepository> modelProvider;

    public MainRepayPresenterInjector(Provider<AccountState> accountContextProvider, Provider<CommandListener> analyticsTrackerProvider, Provider<RepaymentRepository> modelProvider) {
        this.accountContextProvider = accountContextProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<MainRepayPresenter> create(Provider<AccountState> accountContextProvider, Provider<CommandListener> analyticsTrackerProvider, Provider<RepaymentRepository> modelProvider) {
        return new MainRepayPresenterInjector(accountContextProvider, analyticsTrackerProvider, modelProvider);
    }

    @Override
    public void injectMembers(MainRepayPresenter instance) {
        // The helper names do not match the fields they set: injectRepository sets accountContext,
        // injectDataSource sets analyticsTracker and injectRouter sets model, so follow the body,
        // not the name, when changing one.
        injectRepository(instance, accountContextProvider.get());
        injectDataSource(instance, analyticsTrackerProvider.get());
        injectRouter(instance, modelProvider.get());
    }

  public static void injectRepository(MainRepayPresenter instance, AccountState accountContext) {
    instance.accountContext = accountContext;
  }

  public static void injectDataSource(MainRepayPresenter instance, CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectRouter(MainRepayPresenter instance, RepaymentRepository model) {
    instance.model = model;
  }
}
