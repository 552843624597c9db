package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SendCreateActEmailMembersInjector implements
    MembersInjector<SendCreateActEmailFragment> {

  /**
   * Assigns the provider, not a presenter, to the fragment's presenterProvider field.
   */
  public static void injectPresenter(SendCreateActEmailFragment instance,
      Provider<SendCreateActEmailPresenter> provider) {
    instance.presenterProvider = provider;
  }

}
