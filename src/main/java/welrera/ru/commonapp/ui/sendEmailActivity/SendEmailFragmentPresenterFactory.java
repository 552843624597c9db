package welrera.ru.commonapp.ui.sendEmailActivity;

import app.qr.TransactionRepository;

import v2.h_2;

public final class SendEmailFragmentPresenterFactory implements v2.d<SendEmailFragmentPresenter> {
  /**
   * Builds through the given factory; the result goes through h_2.e before it is returned.
   */
  public static SendEmailFragmentPresenter providePresenter(PresenterFactory factory,
      TransactionRepository repository) {
    return h_2.e(factory.createPresenter(repository));
  }
}
