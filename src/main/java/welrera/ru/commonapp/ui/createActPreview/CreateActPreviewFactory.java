package welrera.ru.commonapp.ui.createActPreview;

import M2.a_2;

import paymentsapi.AccountsRepository;

import app.di.files.FileRepository;

import app.files.UploadStateProvider;

import app.network2.ApiRepository;

import v2.d;

/**
 * Builds a CreateActPreviewViewModel from four providers, with a fresh instance per get().
 */
public final class CreateActPreviewFactory implements d<CreateActPreviewViewModel> {

  private final a_2<ApiRepository> profileProvider;

  private final a_2<UploadStateProvider> settingsProvider;

  private final a_2<FileRepository> mailProvider;

  private final a_2<AccountsRepository> schedulerProvider;

  public CreateActPreviewFactory(a_2<ApiRepository> profileProvider,
      a_2<UploadStateProvider> settingsProvider,
      a_2<FileRepository> mailProvider,
      a_2<AccountsRepository> schedulerProvider) {

    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.mailProvider = mailProvider;
    this.schedulerProvider = schedulerProvider;

  }

  /**
   * Static counterpart of the constructor, for callers that hold only providers.
   */
  public static CreateActPreviewFactory create(a_2<ApiRepository> profileProvider,
      a_2<UploadStateProvider> settingsProvider,
      a_2<FileRepository> mailProvider,
      a_2<AccountsRepository> schedulerProvider) {

    return
        new CreateActPreviewFactory(profileProvider, settingsProvider, mailProvider,
            schedulerProvider);

  }

  /**
   * Static, so the view model can be built straight from dependencies without a factory instance.
   * The parameter order mirrors the CreateActPreviewViewModel constructor.
   */
  public static CreateActPreviewViewModel provide(ApiRepository apiRepository,
      UploadStateProvider documentsRepository, FileRepository emailsRepository,
      AccountsRepository accountsRepository) {

    return
        new CreateActPreviewViewModel(apiRepository, documentsRepository, emailsRepository,
            accountsRepository);

  }

  /**
   * All four providers are read on every call, and no instance is kept.
   */
  @Override
  public CreateActPreviewViewModel get() {

    return
        provide(profileProvider.get(), settingsProvider.get(), mailProvider.get(),
            schedulerProvider.get());

  }

}
