/*
 * Shows a dialog that reads a bank card over NFC and reports the result to the rest of the app by
 * broadcast. When the view is created, the fragment looks up the NFC adapter. If there is one, it
 * also creates a CardNfcUtils, whose dispatch is switched on in onResume and off in onPause. Each
 * NFC intent handed to onNfcIntent starts a scan through NfcCardReader. Scan states become toasts
 * or log lines, a recognized card is broadcast under the companion's action and extra keys, and
 * completion of the scan closes the dialog.
 */
package ru.welrera.components.cards.nfc

import android.app.Dialog
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.logging.debug
import app.logging.debugThrowable
import app.ui.nfc.NfcViewBinding
import io.reactivex.disposables.Disposable
import welrera.ru.utils.applyObservableSchedulers
import com.pro100svitlo.creditCardNfcReader.utils.CardNfcUtils
import resources.DrawableIds
import resources.LayoutIds
import resources.StringIds

class NFCFragment : DialogFragment(LayoutIds.nfcDialog), NfcIntentHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions below hold only
     * between those two calls.
     */
    private var binding: NfcViewBinding? = null

    private var nfcAdapter: NfcAdapter? = null
    private var cardReader: CardNfcUtils? = null

    /**
     * At most one scan runs at a time: a new intent disposes the previous subscription, and
     * disposal closes the card connection through the cancellable set in NfcCardReader.
     */
    private var scanSubscription: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(DrawableIds.dialogBackground)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = NfcViewBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        scanSubscription?.dispose()
    }

    override fun onPause() {
        super.onPause()

        if (nfcAdapter != null) {
            cardReader?.disableDispatch()
        }
    }

    override fun onResume() {
        super.onResume()

        // cardReader exists only when an adapter was found, and onViewCreated runs before
        // onResume, so dispatch is enabled only after the adapter check.
        if (nfcAdapter != null) {
            cardReader?.enableDispatch()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog window to its content; done here because the dialog and its window
        // exist by this point.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkNfcAvailability()
        bindCancelButton()
    }

    private fun checkNfcAvailability() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext())
        // Without an adapter the dialog closes right away and cardReader stays null, which turns
        // the resume and pause calls into no-ops.
        if (nfcAdapter == null) {
            Toast.makeText(requireContext(), getString(StringIds.nfcNotAvailable), Toast.LENGTH_LONG).show()
            dialog?.dismiss()
        } else {
            cardReader = CardNfcUtils(requireActivity())
        }
    }

    private fun bindCancelButton() {
        binding!!.actionButton.setOnClickListener { dialog?.dismiss() }
    }

    override fun onNfcIntent(intent: Intent?) {
        intent ?: return
        nfcAdapter?.let { adapter ->
            if (adapter.isEnabled) {
                scanSubscription?.dispose()
                scanSubscription = NfcCardReader.observeCard(intent).applyObservableSchedulers()
                    .subscribe(
                        { state -> onChangeScannerState(state) },
                        { throwable -> onScanError(throwable) },
                        { dismissDialog() }
                    )
            }
        }
    }


    private fun onChangeScannerState(state: NfcScannerState) {
        when (state) {
            is NfcScannerState.Recognized -> with(requireActivity()) {
                // setPackage limits delivery to this app, matching the non-exported receiver
                // registered by NfcRecognizeButton.
                sendBroadcast(Intent(NFC_CARD_RECOGNIZE_ACTION).apply {
                    setPackage(packageName)
                    putExtra(NFC_CARD_CARD_NUMBER, state.card.cardNumber)
                    putExtra(NFC_CARD_CARD_EXPIRED_AT, state.card.expireDate)
                    putExtra(NFC_CARD_CARD_TYPE, state.card.type.toString())
                })
            }

            // Failed reads only show a toast and do not complete the stream, so the dialog stays
            // open for another tap; Idle and Scanning are only logged.
            NfcScannerState.NotRecognized -> getString(StringIds.cardNotRecognized).let {
                showToast(it)
            }

            NfcScannerState.Unsupported -> getString(StringIds.cardUnsupported).let {
                showToast(it)
            }

            NfcScannerState.Idle -> getString(StringIds.scannerIdle).let {
                debug(it)
            }

            NfcScannerState.Scanning -> getString(StringIds.scannerScanning).let {
                debug(it)
            }
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun onScanError(throwable: Throwable) {
        debugThrowable(throwable)
        getString(StringIds.scanError).let {
            showToast(it)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val NFC_CARD_RECOGNIZE_ACTION = "ru.welrera.RECOGNIZE_CARD_ACTION"
        const val NFC_CARD_CARD_NUMBER = "card_number"
        const val NFC_CARD_CARD_EXPIRED_AT = "card_expired_at"
        const val NFC_CARD_CARD_TYPE = "card_type"
    }
}
