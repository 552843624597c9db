/*
 * Adapts ClarifyActionFragmentPresenterProvider to the ClarifyActionFragmentPresenter.Factory
 * interface. A fragment can then turn a Transaction2 into a presenter while the model dependency
 * stays injected.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction;

import welrera.ru.commonapp.dataModel.transactions.Transaction2;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ClarifyActionPresenterFactoryImpl implements ClarifyActionFragmentPresenter.Factory {
  private final ClarifyActionFragmentPresenterProvider module;

  ClarifyActionPresenterFactoryImpl(ClarifyActionFragmentPresenterProvider module) {
    this.module = module;
  }

  @Override
  public ClarifyActionFragmentPresenter create(Transaction2 tx) {
    // Delegates to module.get, which constructs a new presenter on every call.
    return module.get(tx);
  }

  /**
   * The returned provider gives back the same factory on every get(), so all callers share it.
   */
  public static Provider<ClarifyActionFragmentPresenter.Factory> createFactoryProvider(
      ClarifyActionFragmentPresenterProvider module) {
    // Only one factory instance is built here, and it is handed to InstanceFactory.create.
    return InstanceFactory.create(new ClarifyActionPresenterFactoryImpl(module));
  }
}
