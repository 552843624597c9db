package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint;

import dagger.internal.Factory;

/**
 * Yields SytaVelPointSettingsViewModel, which has no dependencies. create() always returns the
 * same lazily built holder instance.
 */
public final class SettingsPoint_Factory implements Factory<SytaVelPointSettingsViewModel> {
  @Override
  public SytaVelPointSettingsViewModel get() {
    return newInstance();
  }

  public static SettingsPoint_Factory create() {
    return SettingsPointHolder.INSTANCE;
  }

  public static SytaVelPointSettingsViewModel newInstance() {
    return new SytaVelPointSettingsViewModel();
  }

  private static final class SettingsPointHolder {
    private static final SettingsPoint_Factory INSTANCE = new SettingsPoint_Factory();
  }
}
