package welrera.ru.commonapp.ui.creditLineDebt.mainFragment;

import app.analytics6.CommandListener;

import welrera.ru.commonapp.logic.AccountState;

import dagger.MembersInjector;

/**
 * Each setter writes a field directly, so the fields need package visibility; method names differ
 * from the fields they set.
 */
public final class MainRepayPresenterInjector implements MembersInjector<MainRepayPresenter> {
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
