/*
 * Creates InvitationScreenViewModel, which needs no dependencies. create() therefore hands out one
 * shared factory, held in a nested class that the JVM initializes only on first use.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen;

import dagger.internal.Factory;

public final class CommonScreen_Factory implements Factory<InvitationScreenViewModel> {
  @Override
  public InvitationScreenViewModel get() {
    return newInstance();
  }

  public static CommonScreen_Factory create() {
    return CommonScreenHolder.INSTANCE;
  }

  public static InvitationScreenViewModel newInstance() {
    return new InvitationScreenViewModel();
  }

  private static final class CommonScreenHolder {
    private static final CommonScreen_Factory INSTANCE = new CommonScreen_Factory();
  }
}
