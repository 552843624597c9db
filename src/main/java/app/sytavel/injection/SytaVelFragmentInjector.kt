/*
 * Declares the member-injection entry points for the SytaVel flow, one per concrete screen class,
 * covering the host, the first-, second- and third-step screens, reports and the common screens.
 * Every method takes an already-built fragment or dialog and returns nothing, so callers create
 * the screen first and the implementation only fills it in.
 */
package app.sytavel.injection

import welrera.ru.commonapp.ui.sytavel.SytaVelHostFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.SytaVelEditClientFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.ModulKassaQrPaymentInstructionFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.SelectModulKassaEvmeRenFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PointsRegistrationBaseFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.RegisteredPointsFragment2
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingsemployes.SettingsEmployeesFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SettingsPaymentMethodsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment
import welrera.ru.commonapp.ui.sytavel.firststep.FirstStepSytaVelFragment
import welrera.ru.commonapp.ui.sytavel.firststep.category.SytaVelCategoriesFragment
import welrera.ru.commonapp.ui.sytavel.firststep.category.SytaVelSubCategoriesFragment
import welrera.ru.commonapp.ui.sytavel.firststep.getText.SytaVelEnterTextValueFragment
import welrera.ru.commonapp.ui.sytavel.reports.SytavelReportFragment
import welrera.ru.commonapp.ui.sytavel.secondstep.SytaVelReturnsAndExchangeInfoDialog
import welrera.ru.commonapp.ui.sytavel.secondstep.SytavelSecondStepFragment
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectSytaVelAccountFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelNewEmployeeFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepSytaVelFragment

/**
 * One member-injection method per SytaVel screen. Each screen must call its own method before it
 * reads any injected field, or those fields stay unset. The methods have distinct names instead of
 * overloading one inject, so every call site names its screen explicitly.
 */
interface SytaVelFragmentInjector {
    /**
     * Declarations are not grouped by step, so find a screen by its method name; the package of
     * each parameter type shows which step it belongs to.
     */
    fun injectNewClient(fragment: SytaVelNewClientFragment)
    /**
     * Sub-categories, categories and the text-entry screen all come from the first-step package,
     * but each has its own method.
     */
    fun injectSubCategories(fragment: SytaVelSubCategoriesFragment)
    fun injectPaymentMethods(fragment: SettingsPaymentMethodsFragment)
    fun injectPointClients(fragment: PointClientsFragment)
    fun injectEditClient(fragment: SytaVelEditClientFragment)
    fun injectReports(fragment: SytavelReportFragment)
    fun injectEmployees(fragment: SettingsEmployeesFragment)
    /**
     * Takes a dialog class from the second-step package rather than a fragment, yet it follows the
     * same inject-before-use rule.
     */
    fun injectReturnsAndExchangeInfo(fragment: SytaVelReturnsAndExchangeInfoDialog)
    /**
     * Only RegisteredPointsFragment2 and its subclasses fit this parameter.
     */
    fun injectRegisteredPoints(fragment: RegisteredPointsFragment2)
    /**
     * The host fragment sits at the package root, outside the step and common-screen subpackages.
     */
    fun injectHost(fragment: SytaVelHostFragment)
    /**
     * Typed as a base class, so instances of any of its subclasses can be passed to this single
     * method.
     */
    fun injectPointsRegistration(fragment: PointsRegistrationBaseFragment)
    /**
     * The webview, online-payment and trade-acquiring statement screens are three distinct types
     * with three separate methods, so none can be injected through another's method.
     */
    fun injectWebviewStatement(fragment: SytavelWebviewStatementFragment)
    fun injectThirdStep(fragment: ThirdStepSytaVelFragment)
    fun injectNewEmployee(fragment: SytaVelNewEmployeeFragment)
    /**
     * This screen and the QR instruction screen share the modulKassaQrPayment package but still
     * need separate calls.
     */
    fun injectSelectEvmeRen(fragment: SelectModulKassaEvmeRenFragment)
    fun injectSecondStep(fragment: SytavelSecondStepFragment)
    fun injectTradeAcquiringStatement(fragment: SytaVelTradeAcquiringStatementFragment)
    fun injectPointSettings(fragment: SytaVelPointSettingsFragment)
    fun injectEnterTextValue(fragment: SytaVelEnterTextValueFragment)
    fun injectSelectAccount(fragment: SelectSytaVelAccountFragment)
    fun injectKassaQrInstruction(fragment: ModulKassaQrPaymentInstructionFragment)
    fun injectStatementOnlinePayment(fragment: SytaVelStatementOnlinePaymentFragment)
    fun injectFirstStep(fragment: FirstStepSytaVelFragment)
    fun injectCategories(fragment: SytaVelCategoriesFragment)
}
