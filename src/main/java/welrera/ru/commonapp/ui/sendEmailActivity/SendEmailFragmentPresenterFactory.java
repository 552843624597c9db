package welrera.ru.commonapp.ui.sendEmailActivity;

import app.qr.TransactionRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SendEmailFragmentPresenterFactory implements Factory<SendEmailFragmentPresenter> {
  /**
   * Builds through the given factory; the result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SendEmailFragmentPresenter providePresenter(PresenterFactory factory,
      TransactionRepository repository) {
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(repository));
  }
}
