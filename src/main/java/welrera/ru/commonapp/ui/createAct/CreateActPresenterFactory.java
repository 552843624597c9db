/*
 * Builds CreateActViewModel instances for Dagger. The constructor, or create, stores four Provider
 * fields. Each get() call pulls one value from every provider and passes them through the static
 * provide method to the view-model constructor. Nothing is cached here, so each get() yields a new
 * view model unless the providers or the caller apply scoping.
 */
package welrera.ru.commonapp.ui.createAct;

import javax.inject.Provider;

import paymentsapi.AccountsRepository;

import android.content.Context;

import ixdabex.TaxCalculator;

import app.network2.ApiRepository;

import dagger.internal.Factory;

public final class CreateActPresenterFactory implements Factory<CreateActViewModel> {

  private final Provider<Context> contextProvider;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<TaxCalculator> settingsProvider;

  /**
   * The provider held here supplies the AccountsRepository, which becomes the fourth constructor
   * argument.
   */
  private final Provider<AccountsRepository> schedulerProvider;

  public CreateActPresenterFactory(Provider<Context> contextProvider,
      Provider<ApiRepository> repositoryProvider,
      Provider<TaxCalculator> settingsProvider,
      Provider<AccountsRepository> schedulerProvider) {

    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;

  }

  public static CreateActPresenterFactory create(Provider<Context> contextProvider,
      Provider<ApiRepository> repositoryProvider,
      Provider<TaxCalculator> settingsProvider,
      Provider<AccountsRepository> schedulerProvider) {

    return
        new CreateActPresenterFactory(contextProvider, repositoryProvider, settingsProvider,
            schedulerProvider);

  }

  /**
   * Being static, it lets code that already holds the four dependencies build the view model
   * without wrapping them in providers. The argument order must match the CreateActViewModel
   * constructor.
   */
  public static CreateActViewModel provide(Context context, ApiRepository apiRepository,
      TaxCalculator taxCalculator, AccountsRepository accountsRepository) {

    return
        new CreateActViewModel(context, apiRepository, taxCalculator,
            accountsRepository);

  }

  @Override
  public CreateActViewModel get() {

    return
        provide(contextProvider.get(), repositoryProvider.get(), settingsProvider.get(),
            schedulerProvider.get());

  }

}
