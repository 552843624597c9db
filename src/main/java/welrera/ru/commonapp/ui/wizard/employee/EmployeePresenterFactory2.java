/*
 * Dagger factory that, on each get(), resolves an ICardService and passes it to the module's
 * createPresenter, rejecting a null result.
 */
package welrera.ru.commonapp.ui.wizard.employee;

import welrera.ru.bl.card.ICardService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeePresenterFactory2 implements Factory<EmployeePresenter> {
  /**
   * Module instance that does the actual building; it is held directly rather than through a
   * Provider, so all calls go to this one object.
   */
  private final EmployeePresenterFactory factory;

  private final Provider<ICardService> cardServiceProvider;

  public EmployeePresenterFactory2(EmployeePresenterFactory factory,
      Provider<ICardService> cardServiceProvider) {
    this.factory = factory;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static EmployeePresenterFactory2 create(EmployeePresenterFactory factory,
      Provider<ICardService> cardServiceProvider) {
    return new EmployeePresenterFactory2(factory, cardServiceProvider);
  }

  public static EmployeePresenter provideInstance(EmployeePresenterFactory factory,
      ICardService cardService) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so a
    // null EmployeePresenter never reaches the caller.
    return Preconditions.checkNotNullFromProvides(factory.createPresenter(cardService));
  }

  @Override
  public EmployeePresenter get() {
    return provideInstance(factory, cardServiceProvider.get());
  }
}
