package welrera.ru.commonapp.ui.createActPreview.addStampAct;

import M2.a_2;

import u2.b_2;

public final class AddStampActMembersInjector implements b_2<AddStampActFragment> {

  /**
   * Stores the provider itself in presenterProvider, not a presenter instance.
   */
  public static void injectPresenter(AddStampActFragment instance,
      a_2<AddStampActPresenter> provider) {
    instance.presenterProvider = provider;
  }

}
