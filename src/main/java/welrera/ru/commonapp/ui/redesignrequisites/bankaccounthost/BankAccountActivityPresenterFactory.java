/*
 * Creates a BankAccountActivityPresenter for Dagger from a single ChatBadgeService provider. get()
 * resolves the provider and constructs a new presenter on each call. The static
 * provideBankAccountActivityPresenter allows construction from a ChatBadgeService the caller
 * already has.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost;

import app.chat.di.ChatBadgeService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BankAccountActivityPresenterFactory implements Factory<BankAccountActivityPresenter> {
  private final Provider<ChatBadgeService> repositoryProvider;

  public BankAccountActivityPresenterFactory(Provider<ChatBadgeService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static BankAccountActivityPresenterFactory create(Provider<ChatBadgeService> repositoryProvider) {
    return new BankAccountActivityPresenterFactory(repositoryProvider);
  }

  /**
   * Performs no null check on the repository.
   */
  public static BankAccountActivityPresenter provideBankAccountActivityPresenter(ChatBadgeService repository) {
    return new BankAccountActivityPresenter( repository);
  }

  @Override
  public BankAccountActivityPresenter get() {
    return provideBankAccountActivityPresenter(repositoryProvider.get());
  }
}
