package support

import android.Manifest
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowInstrumentation
import app.di2.ComponentRegistry
import app.twofactor.di.TwoFactorModule
import app.wellero.PaymentsNavigator
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.service.CometClient.CometService
import welrera.ru.commonapp.ui.main.MainActivity

/**
 * Signs a client in through the app's own screens, as a user does: phone number, the SMS code the
 * backend stand-in sent (read from its outbox, as the user reads the SMS), the password when the
 * client has one, then a new PIN typed twice on the PIN keypad. Seed the client first with
 * AppHarness.backend.bank().addClient(phone, password, ...) and give it a company and an account.
 *
 *     val activity = SignIn.signIn("9991234567", "Secret-123")   // the main screen is then shown
 *
 * The single steps are there for tests of the login itself.
 */
object SignIn {

    /** The PIN [signIn] creates. */
    const val PIN = "2580"

    fun signIn(phone: String, password: String? = null, pin: String = PIN): MainActivity {
        prepareDevice()
        val activity = AppHarness.launch()
        enterPhone(activity, phone)
        enterSmsCode(activity, phone)
        if (password != null) enterPassword(activity, password)
        createPin(activity, pin)
        AppHarness.until { shown(activity)?.javaClass?.name?.contains(".ui.authorization.") == false }
        check(shown(activity)?.javaClass?.name?.contains(".ui.authorization.") == false) {
            "not signed in; the screen shows " + shown(activity)?.javaClass?.simpleName + ": " + AppHarness.texts(activity)
        }
        AppHarness.until { Features.loaded(AppHarness.backend.bank().client(phone)?.features.orEmpty()) }
        return activity
    }

    /**
     * What the phone gives the app by itself: the user already allowed notifications, so the phone
     * screen does not stop at the permission request (Android 13 and later ask before the code
     * screen opens); the service the signed-in app binds (its comet service) is created and bound
     * as Android does, so the bank's comet messages reach the app; and no biometrics.
     */
    fun prepareDevice() {
        endEarlierComet()
        freshComponents()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        System.setProperty("robolectric.bindRealServices", "true")
        // A phone without fingerprint or face unlock: the PIN screen then goes straight on.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    /** Robolectric's real bound services of this test (it keeps them per Instrumentation). */
    private var boundServices: Any? = null

    /**
     * A new start of the app is a new process, whose comet service no longer polls; Robolectric
     * leaves the earlier test's service running, so this ends it as Android ends a bound service.
     */
    private fun endEarlierComet() {
        fun field(owner: Any, name: String, type: Class<*> = owner.javaClass) = type.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        (boundServices?.let { field(it, "records") } as Map<*, *>?)?.values?.forEach { (field(it!!, "service") as? CometService)?.onDestroy() }
        boundServices = field(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices", ShadowInstrumentation::class.java)
    }

    /**
     * Each test's Application is a new start of the app, but the JVM (and so the component
     * registry singleton) outlives it: components an earlier test built (the AppComponent holder is
     * never released) would still hand out that test's objects. A real start is a new process, so
     * the registry starts empty; this forgets the built components, keeping the registered
     * factories of the new Application. So do the payment features' registries, which each builds
     * once (a lazy) from the first Application's factories: they are built again when next read.
     * So is TwoFactorModule's registry, which every start reads (before any test could keep its
     * initializer) and would keep the first Application's component, whose session an earlier test
     * may have logged out: its lazies take their initializers (its static lambda methods) again.
     * So does DependencyHolder, whose first read registers the feature factories on the first Application's component.
     */
    fun freshComponents() {
        val field = ComponentRegistry::class.java.getDeclaredField("holders")
        field.isAccessible = true
        (field.get(ComponentRegistry.getInstance()) as MutableMap<*, *>).clear()
        keepHolders()
        val unread = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        holders.forEach { (lazy, initializer) ->
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unread)
        }
        // DependencyHolder registers the feature factories (their core component) on its first read only: read again.
        app.di.DependencyHolder::class.java.getDeclaredField("lazyComponent").apply { isAccessible = true }.get(app.di.DependencyHolder).let { lazy ->
            val initializer = Class.forName("app.di.ComponentInitializer").getField("INSTANCE").get(null)
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unread)
        }
        for (f in TwoFactorModule::class.java.declaredFields) if (Lazy::class.java.isAssignableFrom(f.type)) {
            val lazy = f.apply { isAccessible = true }.get(null)
            val make = TwoFactorModule::class.java.declaredMethods.single { it.name.startsWith(f.name.replace('$', '_') + "\$lambda\$") }
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { make.apply { isAccessible = true }.invoke(null) })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unread)
        }
    }

    /** The payment features' lazies (PaymentsNavigator's and each feature's) with their initializers, kept before first read. */
    private val holders = HashMap<Any, Any>()

    /** Keeps the initializers of the lazies not yet read (a read drops it); called before the first test's app reads them. */
    fun keepHolders() {
        for (owner in PaymentsNavigator.features + PaymentsNavigator) for (f in owner.javaClass.declaredFields) {
            if (!Lazy::class.java.isAssignableFrom(f.type)) continue
            val lazy = f.apply { isAccessible = true }.get(owner)
            val initializer = lazy.javaClass.declaredFields.firstOrNull { it.name == "initializer" }?.apply { isAccessible = true }?.get(lazy)
            if (initializer != null) holders.putIfAbsent(lazy, initializer)
        }
    }

    /** Types the number as "+7 999 123 4567" (any form given; the last ten digits count) and sends it. */
    fun enterPhone(activity: FragmentActivity, phone: String) {
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "inputLayout") != null }
        AppHarness.type(activity, "inputLayout", displayPhone(phone))
        AppHarness.tap(activity, "fourthButton")
        AppHarness.idle(300)
    }

    /** Types the last code the backend sent to the phone into the code cells. */
    fun enterSmsCode(activity: FragmentActivity, phone: String) {
        // The code screen opens once the bank has sent the code (a slow machine takes longer than one idle).
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "smsAndPinFields") != null }
        val code = AppHarness.backend.bank().lastSmsCode(phone) ?: error("no SMS was sent to $phone")
        typeCode(activity, code)
    }

    /** Types a code into the SMS code cells, digit by digit, as the code screen's keypad does. */
    fun typeCode(activity: FragmentActivity, code: String) {
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "smsAndPinFields") != null }
        val cells = AppHarness.view(activity, "smsAndPinFields") as SmsAndPinFields
        code.forEach { cells.addDigit(it) }
        AppHarness.idle(300)
    }

    /** Taps a code on the keypad under [root] (the code screen's or the signing sheet's), key by key, as a user does. */
    fun tapKeys(root: View, code: String) {
        fun key(v: View, digit: String): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == digit && v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { key(v.getChildAt(it), digit) }
            else -> null
        }
        code.forEach { digit -> (key(root, digit.toString()) ?: error("no key $digit")).performClick(); AppHarness.idle() }
        AppHarness.idle(300)
    }

    fun enterPassword(activity: FragmentActivity, password: String) {
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "passwordInputLayout") != null }
        AppHarness.type(activity, "passwordInputLayout", password)
        AppHarness.tap(activity, "passwordActionButton1")
        AppHarness.idle(300)
    }

    /** Types the PIN on the keypad twice: to create it and to confirm it. */
    fun createPin(activity: FragmentActivity, pin: String) {
        typePin(activity, pin)
        val retry = activity.getString(R.string.pin_calculation_retry_text)
        AppHarness.until { retry in AppHarness.texts(activity) }
        typePin(activity, pin)
    }

    /** Taps the PIN keypad's digit buttons. */
    fun typePin(activity: FragmentActivity, pin: String) {
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "digitButton${pin.first()}") != null }
        pin.forEach { AppHarness.tap(activity, "digitButton$it") }
        AppHarness.idle(300)
    }

    /** The screen the auth host shows now (the navigation host's current fragment). */
    fun shown(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        return host.childFragmentManager.primaryNavigationFragment
    }

    fun displayPhone(phone: String): String {
        val digits = phone.filter { it.isDigit() }.takeLast(10)
        return "+7 ${digits.substring(0, 3)} ${digits.substring(3, 6)} ${digits.substring(6)}"
    }
}
