/*
 * Passes contact data, push tokens and client events to i_2.a_7 and turns incoming push data into
 * notifications that open MainActivity. Construction injects notificator from the registered
 * PushMessagingComponent factory, restores the registration flag from preferences and starts
 * forwarding device tokens. trackClient picks the event from that flag, and sendEvent persists it
 * after a registration. The request is built from the phone, email and user info stored by the
 * setters, so they must be called before trackClient for those values to be sent.
 */
package welrera.ru.commonapp.app.ProcessManager.galvenor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.business.UserInfoDto
import cloud.galvenor.galvenor_firebase.b_2
import cloud.galvenor.mobile_sdk.i_2
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.H_2
import cloud.galvenor.mobile_sdk.models.operation.request.f_2
import cloud.galvenor.mobile_sdk.models.operation.request.p_2
import cloud.galvenor.mobile_sdk.models.operation.request.s_2
import com.google.gson.Gson
import app.di2.ComponentRegistry
import logging.infoThrowable
import welrera.ru.commonapp.core.DeviceTokenStore
import welrera.ru.commonapp.service.push.GalveNorPushMessage
import welrera.ru.commonapp.service.push.PushMessagingComponent
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.utils.PhoneFormatter
import welrera.ru.utils.applySchedulers
import app.formatting.PreferencesStorage

class GalvenorManagerImpl(
    application: Context,
    private val gson: Gson,
    private val sharedPreferencesUtils: PreferencesStorage,
    private val deviceTokenProvider: DeviceTokenStore
) : GalvenorManager {

    companion object {
        private const val REGISTERED_CLIENT_STATE = "IS_CLIENT_REGISTERED_IN_SERVICE"
    }

    private val context = application
    private var userInfo: UserInfoDto? = null
    /**
     * Holds the PhoneFormatter.formatPhone result, sent as mobilePhone; stays empty until
     * setPhoneNumber is called.
     */
    private var hashedPhone = ""
    /**
     * Empty until a non-empty email arrives, and sent only when userInfo is set.
     */
    private var email = ""
    /**
     * Mirrored in preferences under REGISTERED_CLIENT_STATE so the choice between registration and
     * authorization survives restarts.
     */
    private var registered = false

    lateinit var notificator: PushNotificator

    init {
        // Inject dependencies through the registered component factory
        val registry = ComponentRegistry.getInstance()
        // A missing factory fails construction with IllegalStateException instead of leaving
        // notificator uninitialized.
        val factory = registry.getFactories()[PushMessagingComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + PushMessagingComponent::class.java.name + " not registered")
        (registry.createComponent(factory) as PushMessagingComponent).inject(this)
        // An absent key reads as false, so a fresh install first sends CLIENT_REGISTRATION.
        registered = sharedPreferencesUtils.getBooleanOrFalse(REGISTERED_CLIENT_STATE)
        initDeviceUuid()
    }

    override fun setPhoneNumber(phoneNumber: String) {
        hashedPhone = hashPhone(phoneNumber)
    }

    override fun setEmail(email: String) {
        // An empty string is ignored and the previous email kept.
        if (email.isNotEmpty()) this.email = email
    }

    override fun setUserInfo(userInfo: UserInfoDto) {
        this.userInfo = userInfo
    }

    override fun setPushToken(token: String) {
        i_2.a_7
            .j0(
                context,
                token,
                b_2.a_7
            )
    }

    override fun handlePushMessage(messageData: Map<String, String>): Boolean {
        // Data lacking a non-empty uniqueKey returns false without showing any notification.
        return if (isValidPushData(messageData)) {
            val data = GalveNorPushMessage(messageData)
            val uniqueKey = data.getUniqueKey()
            val code = data.getPushButtonText(gson)
            val title = data.getTitle().orEmpty()
            val text = data.getMessage().orEmpty()
            val payload = data.getPayload()
            val clickUrl = data.getClickUrl()
            // Without a payload the intent carries click_url; with one, the payload is parsed into
            // the intent's data URI instead. Both carry uniqueKey and button_key, which
            // handleNotificationClick reads back.
            val intent = if (payload.isNullOrEmpty()) {
                Intent(context, MainActivity::class.java).also {
                    it.putExtra("click_url", clickUrl)
                    it.putExtra("uniqueKey", uniqueKey)
                    it.putExtra("button_key", code)
                    it.putExtra("isOpenedFromPush", true)
                }
            } else {
                Intent(context, MainActivity::class.java).also {
                    it.data = Uri.parse(payload)
                    it.putExtra("uniqueKey", uniqueKey)
                    it.putExtra("button_key", code)
                    it.putExtra("isOpenedFromPush", true)
                }
            }
            // The message text is passed before the title.
            notificator.showNotification(intent, text, title)
            i_2.a_7
                .X(context, uniqueKey)
            true
        } else {
            false
        }
    }

    override fun trackClient(crmId: String) {
        // After the first registration is sent, markRegistered sets the flag, so every later call,
        // even after a restart, sends CLIENT_AUTHORIZATION.
        when (registered) {
            true -> sendEvent(crmId, GalvenorEvent.CLIENT_AUTHORIZATION)
            false -> {
                sendEvent(crmId, GalvenorEvent.CLIENT_REGISTRATION)
            }
        }
    }

    override fun handleNotificationClick(intent: Intent?) {
        // A null intent or one without uniqueKey does nothing.
        val uniqueKey: String? = intent?.getStringExtra("uniqueKey")
        val buttonKey: String? = intent?.getStringExtra("button_key")
        if (uniqueKey != null) {
            // For uniqueKey k and button_key b this makes two calls, (k, b) and then (k, empty
            // string); when button_key equals k only the second is made, and a missing button_key
            // passes null first.
            if (uniqueKey != buttonKey) {
                i_2.a_7.W(context, uniqueKey, buttonKey)
            }
            i_2.a_7.W(context, uniqueKey, "")
        }
    }

    fun sendEvent(crmId: String, eventType: GalvenorEvent) {
        // The flag is stored before the call, so it stays set even if the call throws.
        markRegistered(eventType)
        i_2
            .a_7
            .F(
                context,
                eventType.value,
                p_2(null, null, null, null, buildRequest(crmId, eventType))
            )
    }

    private fun hashPhone(phoneNumber: String): String {
        return PhoneFormatter.formatPhone(phoneNumber)
    }

    /**
     * Both an empty map and one whose uniqueKey is empty fail this check.
     */
    private fun isValidPushData(data: Map<String, String>): Boolean {
        return !data.isNullOrEmpty() && data["uniqueKey"]?.isNotEmpty() == true
    }

    @SuppressLint("CheckResult")
    fun initDeviceUuid() {
        // Each emitted token is passed to i0 and errors are logged at info level; the Disposable
        // is not kept, so the subscription lasts as long as the stream.
        deviceTokenProvider
            .tokenStream()
            .applySchedulers()
            .subscribe(
                {
                    i_2
                        .a_7
                        .i0(context, it)
                },
                { infoThrowable(it) }
            )
    }

    private fun markRegistered(event: GalvenorEvent) {
        if (event == GalvenorEvent.CLIENT_REGISTRATION) {
            registered = true
            sharedPreferencesUtils.putBoolean(REGISTERED_CLIENT_STATE, true)
        }
    }

    private fun buildRequest(crmId: String, eventType: GalvenorEvent): f_2 {
        // The CRM id is the only identifier, under the key crmid.
        val ids = Ids(arrayOf(Pair("crmid", crmId)))
        // Without userInfo the name and email fields are left out, and only the phone, ids and
        // channels are sent.
        if (userInfo != null) {
            return f_2(
                lastName = userInfo?.lastName,
                firstName = userInfo?.firstName,
                middleName = userInfo?.middleName,
                email = email,
                mobilePhone = hashedPhone,
                ids = ids,
                subscriptions = buildChannels(eventType)
            )
        } else {
            return f_2(
                mobilePhone = hashedPhone,
                ids = ids,
                subscriptions = buildChannels(eventType)
            )
        }
    }

    /**
     * Registration subscribes three channels, EMAIL, SMS and MOBILEPUSH, while authorization
     * subscribes only MOBILEPUSH.
     */
    private fun buildChannels(eventType: GalvenorEvent): ArrayList<H_2> {
        return when (eventType) {
            GalvenorEvent.CLIENT_REGISTRATION -> {
                buildRegistrationChannels()
            }

            GalvenorEvent.CLIENT_AUTHORIZATION -> {
                buildMobilePushChannels()
            }
        }
    }

    private fun buildRegistrationChannels(): ArrayList<H_2> {
        return arrayListOf(
            H_2(
                true,
                "ExampleBrand",
                s_2.EMAIL
            ),
            H_2(
                true,
                "ExampleBrand",
                s_2.SMS
            ),
            H_2(
                true,
                "ExampleBrand",
                s_2.MOBILEPUSH
            )
        )
    }

    private fun buildMobilePushChannels(): ArrayList<H_2> {
        return arrayListOf(
            H_2(
                true,
                "ExampleBrand",
                s_2.MOBILEPUSH
            )
        )
    }
}
