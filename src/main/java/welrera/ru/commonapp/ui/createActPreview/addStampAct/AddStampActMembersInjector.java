package welrera.ru.commonapp.ui.createActPreview.addStampAct;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddStampActMembersInjector implements MembersInjector<AddStampActFragment> {

  /**
   * Stores the provider itself in presenterProvider, not a presenter instance.
   */
  public static void injectPresenter(AddStampActFragment instance,
      Provider<AddStampActPresenter> provider) {
    instance.presenterProvider = provider;
  }

}
