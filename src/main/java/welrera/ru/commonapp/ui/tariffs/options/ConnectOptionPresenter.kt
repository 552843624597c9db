/*
 * Runs the connect and disconnect dialogs for a tariff option. Each public entry point shows an
 * info dialog and records a "sent" analytics event. It then builds a flow from OptionsFlowFactory
 * and starts it with an inner callback object. The callbacks turn flow prompts (confirmation, SMS
 * code entry, dismissal) into view-state commands, and they wrap confirm listeners so each choice
 * is tracked before it is forwarded. Each emitted result is mapped to a success, failure or hide
 * command, and stream errors are logged and shown as exceptions.
 */
package welrera.ru.commonapp.ui.tariffs.options

import app.analytics6.CommandListener
import android.content.res.Resources
import app.enums.ProductType
import app.enums.TariffErrorCode
import java.util.Date
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.options.flow.ConfirmFailure
import app.options.flow.ConfirmIdle
import app.options.flow.ConfirmListener
import app.options.flow.ConfirmSuccess
import app.options.flow.ConfirmationFlow
import app.options.flow.OptionResult as ConnectOptionPipelineResult
import app.options.flow.ConfirmState as DisconnectOptionPipelineResult
import app.options.flow.OptionResultFailure
import app.options.flow.OptionResultIdle
import app.options.flow.OptionResultSuccess
import app.options.flow.OptionsFlowFactory
import app.options.flow.SmsCodeFlow
import res.R
import zenvevex.ConnectCancelOption
import zenvevex.ConnectConfirmOption
import zenvevex.ConnectSentOption
import zenvevex.DisconnectCancelOption
import zenvevex.DisconnectConfirmOption
import zenvevex.DisconnectSentOption
import zenvevex.DisconnectSmsSentOption

/**
 * Every analytics event this presenter sends pairs the option's mixPanelCode with
 * parentScreenName.
 */
@InjectViewState
class ConnectOptionPresenter(
    private val resources: Resources,
    private val optionsInteractor: OptionsFlowFactory,
    private val analyticsTracker: CommandListener,
    private val parentScreenName: String
) : BaseMvpPresenter<OptionsDialogView>() {

    /**
     * This behaves like connectOption, except that the flow comes from createConfirmation with an
     * activeUntil date and options passed as userId.
     */
    fun connectOptionUntil(optionCode: String, options: String?, activeUntil: Date) {
        // The dialog opens in an info state with an empty message while the flow starts.
        viewState.showInfo(resources.getString(R.string.connect_option_title), "")
        analyticsTracker.onCommand(
            ConnectSentOption(
                ProductType.fromName(optionCode).mixPanelCode,
                parentScreenName
            )
        )
        // The subscription is registered through addDestroyableAlt along with the other two flows.
        optionsInteractor.createConfirmation(
            optionCode = optionCode,
            userId = options,
            activeUntil = activeUntil
        ).start(ConnectConfirmCallback(optionCode))
            .applySingleSchedulers()
            .subscribe({ processConnectOptionPipelineResult(it) },
                {
                    // Stream errors skip result mapping entirely: they are logged as warnings and
                    // handed to the view as exceptions.
                    warnThrowable(it)
                    viewState.showException(it)
                })
            .addDestroyableAlt()
    }

    fun connectOption(optionCode: String, options: String?) {
        viewState.showInfo(resources.getString(R.string.connect_option_title), "")
        analyticsTracker.onCommand(
            ConnectSentOption(
                ProductType.fromName(optionCode).mixPanelCode,
                parentScreenName
            )
        )
        // This uses createRevokeFlow but shares ConnectConfirmCallback and the connect result
        // handler with connectOptionUntil.
        optionsInteractor.createRevokeFlow(optionCode, options)
            .start(ConnectConfirmCallback(optionCode))
            .applySingleSchedulers()
            .subscribe({ processConnectOptionPipelineResult(it) },
                {
                    warnThrowable(it)
                    viewState.showException(it)
                })
            .addDestroyableAlt()
    }

    fun disconnectOption(optionCode: String, options: String?) {
        viewState.showInfo(resources.getString(R.string.disconnect_option_title), "")
        analyticsTracker.onCommand(
            DisconnectSentOption(
                ProductType.fromName(optionCode).mixPanelCode,
                parentScreenName
            )
        )
        // Disconnect runs through the SMS-code flow, so DisconnectCallback has to handle code
        // entry as well as confirmation, and results arrive as ConfirmState values.
        optionsInteractor.createSmsCodeFlow(optionCode, options)
            .start(DisconnectCallback(optionCode))
            .applySingleSchedulers()
            .subscribe({ processDisconnectOptionPipelineResult(it) },
                {
                    warnThrowable(it)
                    viewState.showException(it)
                })
            .addDestroyableAlt()
    }

    private fun processConnectOptionPipelineResult(result: ConnectOptionPipelineResult) {
        when (result) {
            is OptionResultFailure -> {
                // A WrongTariff failure shows only the reason through showError. Every other error
                // code gets the connect error title plus the reason through showFailure.
                when (result.getErrorCode()) {
                    TariffErrorCode.WrongTariff -> {
                        viewState.showError(result.getReason())
                    }
                    else -> {
                        viewState.showFailure(resources.getString(R.string.connect_option_error_title), result.getReason())
                    }
                }
            }
            is OptionResultSuccess -> {
                viewState.showSuccess(result.getSuccessTitle(), result.getSuccessMsg())
            }
            is OptionResultIdle -> {
                // An idle result closes the dialog without showing any message.
                viewState.hideDialog()
            }
        }
    }

    private fun processDisconnectOptionPipelineResult(result: DisconnectOptionPipelineResult) {
        // Unlike connect, disconnect failures are not split by error code; each one shows the
        // disconnect error title with its reason.
        when (result) {
            is ConfirmFailure -> viewState.showFailure(
                resources.getString(R.string.disconnect_option_error_title),
                result.getReason()
            )
            is ConfirmSuccess -> viewState.showSuccess(result.getSuccessTitle(), result.getSuccessMsg())
            is ConfirmIdle -> viewState.hideDialog()
        }
    }

    /**
     * Being an inner class lets this callback use the presenter's viewState, resources and
     * analyticsTracker. optionCode is kept only to label analytics events.
     */
    inner class DisconnectCallback(private val optionCode: String) : SmsCodeFlow.SmsCodeCallbacks {

        override fun onClose() {
            viewState.continueSigner()
        }

        override fun onResend() {
            viewState.stopSigner()
        }

        override fun onBackPressed() {
            // Backing out of the SMS step dismisses the signer and records DisconnectSmsSentOption
            // for this option.
            viewState.dismissSigner()
            analyticsTracker.onCommand(
                DisconnectSmsSentOption(
                    ProductType.fromName(optionCode).mixPanelCode,
                    parentScreenName
                )
            )
        }

        override fun onSubmitSmsCode(
            enterSmsCodeData: SmsCodeFlow.SmsCodeCallbacks.EnterSmsCodeData,
            enterSmsCodeCallback: SmsCodeFlow.SmsCodeEnteredCallbacks
        ) {
            // The request id, phone and the flow's own entered-code callback are passed to the
            // view, so the code the user types goes straight back to the flow.
            viewState.showSmsCode(
                requestSmsId = enterSmsCodeData.getRequestSmsId(),
                enterSmsCodeCallback = enterSmsCodeCallback,
                phone = enterSmsCodeData.getPhone()
            )
        }

        override fun showConfirmDialog(
            confirmData: SmsCodeFlow.SmsCodeCallbacks.ConfirmData,
            confirmCallback: ConfirmListener
        ) {
            // The flow's listener is wrapped so that each choice first records its analytics event
            // and is then forwarded, which means the flow continues only after tracking.
            viewState.showConfirm(
                resources.getString(R.string.disconnect_option_title),
                confirmData.getConfirmText(),
                object : ConfirmListener {

                    override fun onConfirm() {
                        analyticsTracker.onCommand(
                            DisconnectConfirmOption(
                                ProductType.fromName(optionCode).mixPanelCode,
                                parentScreenName
                            )
                        )
                        confirmCallback.onConfirm()
                    }

                    override fun onCanceled() {
                        analyticsTracker.onCommand(
                            DisconnectCancelOption(
                                ProductType.fromName(optionCode).mixPanelCode,
                                parentScreenName
                            )
                        )
                        confirmCallback.onCanceled()
                    }
                }
            )
        }

        override fun onSmsRequestFailed() {
            // When the SMS request fails, the signer is closed and the dialog falls back to the
            // disconnect info state with the status message.
            viewState.dismissSigner()
            viewState.showInfo(
                resources.getString(R.string.disconnect_option_title),
                resources.getString(R.string.option_status_message)
            )
        }
    }

    /**
     * This callback has the same shape for the connect flows. It has no SMS step, and a dismissal
     * shows the status message in the connect info state.
     */
    inner class ConnectConfirmCallback(private val optionCode: String) : ConfirmationFlow.ConfirmCallbacks {

        override fun onDismiss() {
            viewState.showInfo(
                resources.getString(R.string.connect_option_title),
                resources.getString(R.string.option_status_message)
            )
        }

        override fun showConfirm(
            confirmData: ConfirmationFlow.ConfirmCallbacks.ConfirmData,
            confirmCallback: ConfirmListener
        ) {
            // This mirrors the disconnect wrapper, recording ConnectConfirmOption or
            // ConnectCancelOption before passing the choice on to the flow's listener.
            viewState.showConfirm(
                resources.getString(R.string.connect_option_title),
                confirmData.getConfirmText(),
                object : ConfirmListener {
                    override fun onConfirm() {
                        analyticsTracker.onCommand(
                            ConnectConfirmOption(
                                ProductType.fromName(optionCode).mixPanelCode,
                                parentScreenName
                            )
                        )
                        confirmCallback.onConfirm()
                    }

                    override fun onCanceled() {
                        analyticsTracker.onCommand(
                            ConnectCancelOption(
                                ProductType.fromName(optionCode).mixPanelCode,
                                parentScreenName
                            )
                        )
                        confirmCallback.onCanceled()
                    }
                }
            )
        }
    }
}
