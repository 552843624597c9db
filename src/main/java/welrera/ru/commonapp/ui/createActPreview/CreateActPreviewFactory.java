/*
 * Builds CreateActPreviewViewModel instances for Dagger. The constructor, or create, stores four
 * Provider fields. get() draws one value from each provider and hands them, in constructor order,
 * to the static provide method. No instance is cached, so repeated get() calls construct a new
 * view model each time unless a provider or the caller applies scoping.
 */
package welrera.ru.commonapp.ui.createActPreview;

import javax.inject.Provider;

import paymentsapi.AccountsRepository;

import app.di.files.FileRepository;

import app.files.UploadStateProvider;

import app.network2.ApiRepository;

import dagger.internal.Factory;

public final class CreateActPreviewFactory implements Factory<CreateActPreviewViewModel> {

  private final Provider<ApiRepository> profileProvider;

  private final Provider<UploadStateProvider> settingsProvider;

  private final Provider<FileRepository> mailProvider;

  private final Provider<AccountsRepository> schedulerProvider;

  public CreateActPreviewFactory(Provider<ApiRepository> profileProvider,
      Provider<UploadStateProvider> settingsProvider,
      Provider<FileRepository> mailProvider,
      Provider<AccountsRepository> schedulerProvider) {

    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.mailProvider = mailProvider;
    this.schedulerProvider = schedulerProvider;

  }

  public static CreateActPreviewFactory create(Provider<ApiRepository> profileProvider,
      Provider<UploadStateProvider> settingsProvider,
      Provider<FileRepository> mailProvider,
      Provider<AccountsRepository> schedulerProvider) {

    return
        new CreateActPreviewFactory(profileProvider, settingsProvider, mailProvider,
            schedulerProvider);

  }

  public static CreateActPreviewViewModel provide(ApiRepository apiRepository,
      UploadStateProvider documentsRepository, FileRepository emailsRepository,
      AccountsRepository accountsRepository) {

    return
        new CreateActPreviewViewModel(apiRepository, documentsRepository, emailsRepository,
            accountsRepository);

  }

  @Override
  public CreateActPreviewViewModel get() {

    // The arguments map profileProvider to ApiRepository, settingsProvider to UploadStateProvider,
    // mailProvider to FileRepository and schedulerProvider to AccountsRepository. Because all four
    // types differ, swapping any two of these calls would not compile.
    return
        provide(profileProvider.get(), settingsProvider.get(), mailProvider.get(),
            schedulerProvider.get());

  }

}
