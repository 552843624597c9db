/*
 * Supplies RepeatActionPresenter instances to the Dagger graph. get() takes a
 * TransactionRepository and a CommandListener from two providers and passes them to the stored
 * TransactionDetailModule's provideRepeatActionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter;

import app.analytics6.CommandListener;

import app.qr.TransactionRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class RepeatActionPresenterFactory implements Factory<RepeatActionPresenter> {
  private final TransactionDetailModule module;

  private final Provider<TransactionRepository> transactionProvider;

  private final Provider<CommandListener> repositoryProvider;

  public RepeatActionPresenterFactory(TransactionDetailModule module,
      Provider<TransactionRepository> transactionProvider,
      Provider<CommandListener> repositoryProvider) {
    this.module = module;
    this.transactionProvider = transactionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepeatActionPresenter get() {
    // Both providers are queried once per call, repository first. Sharing of those instances is
    // decided by their bindings.
    return provideRepeatActionPresenter(module, transactionProvider.get(), repositoryProvider.get());
  }

  public static RepeatActionPresenterFactory create(TransactionDetailModule module,
      Provider<TransactionRepository> transactionProvider,
      Provider<CommandListener> repositoryProvider) {
    return new RepeatActionPresenterFactory(module, transactionProvider, repositoryProvider);
  }

  public static RepeatActionPresenter provideRepeatActionPresenter(TransactionDetailModule module,
      TransactionRepository transactionRepository, CommandListener commandListener) {
    // Throws a NullPointerException when the module returns null, so every presenter handed out is
    // non-null.
    return Preconditions.checkNotNullFromProvides(module.provideRepeatActionPresenter(transactionRepository, commandListener));
  }
}
