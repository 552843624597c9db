package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail;

import M2.a_2;

import u2.b_2;

public final class SendCreateActEmailMembersInjector implements
    b_2<SendCreateActEmailFragment> {

  /**
   * Assigns the provider, not a presenter, to the fragment's presenterProvider field.
   */
  public static void injectPresenter(SendCreateActEmailFragment instance,
      a_2<SendCreateActEmailPresenter> provider) {
    instance.presenterProvider = provider;
  }

}
