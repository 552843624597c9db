package welrera.ru.commonapp.ui.sendEmailActivity;

import app.qr.TransactionRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendEmailFragmentPresenterFactory implements Factory<SendEmailFragmentPresenter> {
  private final PresenterFactory module;

  private final Provider<TransactionRepository> repositoryProvider;

  public SendEmailFragmentPresenterFactory(PresenterFactory module, Provider<TransactionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendEmailFragmentPresenter get() {
    // Each get() reads every provider again and builds a new presenter through providePresenter.
    return providePresenter(module, repositoryProvider.get());
  }

  /**
   * Builds through the given factory; the result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SendEmailFragmentPresenter providePresenter(PresenterFactory factory,
      TransactionRepository repository) {
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(repository));
  }
}
