/*
 * Declares an empty final class that holds no state and defines no methods.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods;

public final class SettingsPaymentMethodsModule {
}
