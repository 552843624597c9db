/*
 * Tests the company staff screens, which are reached from a chat message carrying a control
 * labelled "Setempl". The staffList helper seeds two signing employees for the signed-in client's
 * company, one with both passport pages and one with only the first. It also adds the chat message
 * and navigates from the chats tab to the staff list, where each test starts. tapText and withText
 * find a visible view by its exact text and click it or its nearest clickable ancestor. find
 * locates the SMS code cells inside a dialog.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BankFile
import backend.ChatRoutes
import backend.StaffRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields

/** J106-J108: the bank's chat button opens the company's staff; an employee's card, an invitation, an ECP application. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StaffTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** Signs in a company with two signers, the first with both passport pages, and opens its staff from the chat. */
    private fun staffList(): Triple<AccountsSteps.Seeded, Activity, StaffRoutes.Employee> {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // Employee phones reuse the client's last eight digits behind other prefixes: a client on
        // 9301234567 gives 9801234567 here and 9701234567 below.
        val phone = "98" + seeded.phone.takeLast(8)
        StaffRoutes.addEmployee(bank, seeded.company, "Олег", "Сидоров", phone, "Бухгалтер", true)
        StaffRoutes.addSignerDocument(bank, seeded.company, phone, "PassportFirstPage", "passport-1.pdf", "pdf")
        StaffRoutes.addSignerDocument(bank, seeded.company, phone, "PassportPageWithRegistration", "passport-2.pdf", "pdf")
        val other = "97" + seeded.phone.takeLast(8)
        // Only this employee is kept and returned, so a test can change its signerId after the
        // card opens.
        val maria = StaffRoutes.addEmployee(bank, seeded.company, "Мария", "Кузнецова", other, "Менеджер", true)
        StaffRoutes.addSignerDocument(bank, seeded.company, other, "PassportFirstPage", "maria-1.pdf", "pdf")
        val message = ChatRoutes.addMessage(AppHarness.backend, seeded.client, "Сотрудники", true, "Добавьте сотрудников")
        // The control's label is the text tapped later to open the staff list.
        BankFile.addLayerControl(message, "Сотрудники компании", "Setempl")
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "navigation_chats") != null }
        AppHarness.tap(activity, "navigation_chats")
        tapText(activity, "Сотрудники")
        // The chat's messages come by the comet service's fetch, in real time: a slow machine takes longer than 20 s.
        AppHarness.until(40_000) { "Сотрудники компании" in AppHarness.texts(activity) }
        tapText(activity, "Сотрудники компании")
        // The second employee's name is awaited so the list has loaded before any test continues.
        AppHarness.until { "Кузнецова Мария" in AppHarness.texts(activity) }
        return Triple(seeded, activity, maria)
    }

    @Test
    fun staffList_showsTheHeadAndEmployees_andAnEmployeesCard() {
        // Destructuring takes only the first two Triple values.
        val (_, activity) = staffList()
        // The company's head, the seeded client, must be listed with the employees.
        assertTrue(AppHarness.texts(activity).toString(), "Петров Иван" in AppHarness.texts(activity))

        tapText(activity, "Сидоров Олег")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settings_screen_value") != null }
        // settings_screen_value and settings_screen_value2 show the employee's full name and
        // position.
        assertEquals("Сидоров Олег", (AppHarness.view(activity, "settings_screen_value") as TextView).text.toString())
        assertEquals("Бухгалтер", (AppHarness.view(activity, "settings_screen_value2") as TextView).text.toString())
    }

    @Test
    fun inviteEmployee_asksForTheMissingFields_thenSendsTheInvitationConfirmedByCode() {
        val (seeded, activity) = staffList()
        AppHarness.tap(activity, "menu_info")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "submitButton") != null }

        // Submitting the empty form first must show the empty last-name error.
        AppHarness.tap(activity, "submitButton")
        val missing = activity.getString(R.string.emptyLastNameError)
        assertTrue(AppHarness.texts(activity).toString(), missing in AppHarness.texts(activity))

        AppHarness.type(activity, "fourthInput", "Петрова")
        AppHarness.type(activity, "fifthInput", "Анна")
        AppHarness.type(activity, "seventhInput", "Кассир")
        AppHarness.tap(activity, "firstInput")
        // Tapping the first input opens a date picker; pressing its positive button accepts the
        // date already set.
        AppHarness.until { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHarness.type(activity, "secondInput", "Москва")
        AppHarness.type(activity, "sixthInput", "+7 999 111 0004")
        AppHarness.type(activity, "thirdInput", "anna@example.ru")
        AppHarness.tap(activity, "submitButton")
        // Waits until the latest dialog's view tree contains the SMS cells.
        AppHarness.until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) } != null }
        // The code the backend last sent to the client's own phone confirms the invitation; each
        // character is added to the cells in order.
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)
        code.forEach { find(ShadowDialog.getLatestDialog().window!!.decorView)!!.addDigit(it) }

        val done = activity.getString(R.string.inviteSuccess)
        AppHarness.until { done in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), done in AppHarness.texts(activity))
    }

    @Test
    fun ecpApplication_needsBothPassportPages_thenIsSent() {
        val (_, activity) = staffList()
        tapText(activity, "Кузнецова Мария")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settings_screen_switch_notifications") != null }
        // The switch opens this employee's ECP application; with only the first passport page, the
        // action button must stay disabled.
        AppHarness.tap(activity, "settings_screen_switch_notifications")
        AppHarness.until { "maria-1.pdf" in AppHarness.texts(activity) }
        assertFalse(AppHarness.view(activity, "actionButton").isEnabled)
        // Two back presses, with an idle between, return from the application through the card to
        // the list.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.idle()
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppHarness.until { "Сидоров Олег" in AppHarness.texts(activity) }

        tapText(activity, "Сидоров Олег")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settings_screen_switch_notifications") != null }
        AppHarness.tap(activity, "settings_screen_switch_notifications")
        // With both passport pages on file, the action button becomes enabled.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "actionButton")?.isEnabled == true }
        AppHarness.tap(activity, "actionButton")
        val sent = activity.getString(R.string.ecp_releasing_success)
        AppHarness.until { sent in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), sent in AppHarness.texts(activity))
        // Once the application is sent, the card's switch must be disabled.
        assertFalse(AppHarness.view(activity, "settings_screen_switch_notifications").isEnabled)
    }

    /** The signer's application can't be had (her right to sign was taken away meanwhile): the screen says so and closes, the switch stays free. */
    @Test
    fun ecpApplication_thatCantBeLoaded_isReportedAndTheScreenCloses() {
        val (_, activity, maria) = staffList()
        tapText(activity, "Кузнецова Мария")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "settings_screen_switch_notifications") != null }
        // Clearing signerId in the backend after the card has opened makes the application fail to
        // load.
        maria.signerId = null
        AppHarness.tap(activity, "settings_screen_switch_notifications")
        val failed = activity.getString(R.string.ecp_releasing_failure)
        AppHarness.until { failed in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), failed in AppHarness.texts(activity))
        // The application screen closes: the passport upload button is gone and the card with its
        // switch is back.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "uploadPassport1Button") == null
            && AppHarness.find(AppHarness.root(activity), "settings_screen_switch_notifications") != null }
        assertEquals(null, AppHarness.find(AppHarness.root(activity), "uploadPassport1Button"))
        assertTrue(AppHarness.view(activity, "settings_screen_switch_notifications").isEnabled)
    }

    /** Taps the view showing [text], or as a touch does, its nearest clickable parent. */
    private fun tapText(activity: Activity, text: String) {
        // Waits for the text to appear, then searches again to get the view to click.
        AppHarness.until { withText(AppHarness.root(activity), text) != null }
        var view: View = withText(AppHarness.root(activity), text) ?: error("no '$text' on the screen: " + AppHarness.texts(activity))
        // Climbs while the view isn't clickable and its parent is a View; if none is clickable,
        // the top view is clicked anyway.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.idle()
    }

    private fun withText(root: View, text: String): View? {
        // An invisible or gone view hides its whole subtree, so neither it nor its children can
        // match.
        if (root.visibility != View.VISIBLE) return null
        // Only a view whose full text equals the text matches; a view that merely contains it does
        // not.
        if ((root as? TextView)?.text?.toString() == text) return root
        // Depth-first over children in order, returning the first match found.
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(root: View): SmsAndPinFields? {
        // The same depth-first search returns the first SmsAndPinFields, or null when the tree has
        // none.
        if (root is SmsAndPinFields) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i))?.let { return it }
        return null
    }
}
