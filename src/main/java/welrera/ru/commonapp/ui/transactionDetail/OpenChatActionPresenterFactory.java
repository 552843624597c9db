/*
 * Supplies OpenChatActionPresenter instances to the Dagger graph by calling the stored
 * TransactionDetailModule with no other inputs.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction.OpenChatActionPresenter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class OpenChatActionPresenterFactory implements Factory<OpenChatActionPresenter> {
  private final TransactionDetailModule module;

  public OpenChatActionPresenterFactory(TransactionDetailModule module) {
    this.module = module;
  }

  @Override
  public OpenChatActionPresenter get() {
    return provideOpenChatActionPresenter(module);
  }

  public static OpenChatActionPresenterFactory create(TransactionDetailModule module) {
    return new OpenChatActionPresenterFactory(module);
  }

  public static OpenChatActionPresenter provideOpenChatActionPresenter(
      TransactionDetailModule module) {
    // The module is called again on each get(), and a null result throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.provideOpenChatActionPresenter());
  }
}
