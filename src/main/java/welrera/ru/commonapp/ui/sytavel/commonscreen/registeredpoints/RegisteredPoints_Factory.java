/*
 * Produces a new PointsRegistrationViewModel on every get(). The view model takes no dependencies,
 * so create() returns a single factory instance kept in a lazily initialized holder class.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints;

import dagger.internal.Factory;

public final class RegisteredPoints_Factory implements Factory<PointsRegistrationViewModel> {
  @Override
  public PointsRegistrationViewModel get() {
    return newInstance();
  }

  public static RegisteredPoints_Factory create() {
    return RegisteredPointsHolder.INSTANCE;
  }

  public static PointsRegistrationViewModel newInstance() {
    return new PointsRegistrationViewModel();
  }

  private static final class RegisteredPointsHolder {
    private static final RegisteredPoints_Factory INSTANCE = new RegisteredPoints_Factory();
  }
}
