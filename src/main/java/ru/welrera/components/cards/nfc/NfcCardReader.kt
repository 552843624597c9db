/*
 * Turns an NFC intent into a stream of scanner states. observeCard always emits Scanning first. It
 * then emits Idle when the intent carries no tag, or an error when the tag lacks the needed
 * technologies. Otherwise it emits the outcome of readCard, which connects over IsoDep and parses
 * the card with EmvParser. The read runs inside Observable.create, so it blocks whichever thread
 * subscribes.
 */
package ru.welrera.components.cards.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import app.logging.debugThrowable
import com.pro100svitlo.creditCardNfcReader.enums.EmvCardScheme
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import com.pro100svitlo.creditCardNfcReader.parser.EmvParser
import com.pro100svitlo.creditCardNfcReader.utils.Provider

object NfcCardReader {

    /**
     * Close failures are logged and swallowed so they never replace a result or error already
     * sent.
     */
    private fun closeQuietly(isoDep: IsoDep) {
        try {
            isoDep.close()
        } catch (e: IOException) {
            debugThrowable(e)
        }
    }

    fun observeCard(intent: Intent): Observable<NfcScannerState> =
        Observable.create { emitter ->
            emitter.onNext(NfcScannerState.Scanning)

            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            when {
                tag == null -> {
                    emitter.onNext(NfcScannerState.Idle)
                }

                // The tag must support IsoDep over NfcA or NfcB to be read as a bank card
                !tag.toString().let {
                    it.contains("android.nfc.tech.IsoDep") &&
                            (it.contains("android.nfc.tech.NfcA") || it.contains("android.nfc.tech.NfcB"))
                } -> {
                    emitter.onError(NfcCardException("Tag is null", null))
                }

                else -> {
                    readCard(emitter, tag)
                }
            }
        }

    private fun readCard(emitter: ObservableEmitter<NfcScannerState>, tag: Tag) {
        val cardReader = Provider()
        val isoDep = IsoDep.get(tag)

        if (isoDep == null) {
            emitter.onError(NfcCardException("IsoDep is null", null))
            return
        }

        // connect may throw; any exception from here on, including parser failures, reaches the
        // subscriber wrapped in NfcCardException, and finally still closes the connection.
        try {
            isoDep.connect()
            // Registered only after a successful connect, so disposing the subscription mid-read
            // closes the open connection.
            emitter.setCancellable {
                if (isoDep.isConnected) {
                    closeQuietly(isoDep)
                }
            }

            cardReader.setmTagCom(isoDep)

            val contactless = true
            val result = EmvParser(cardReader, contactless).readEmvCard()
            // Checks run in order: a missing result, a missing number or an UNKNOWN scheme gives
            // NotRecognized, and a locked card gives Unsupported. For example, a card with a
            // number but scheme UNKNOWN is NotRecognized. Only Recognized completes the stream.
            when {
                result == null -> emitter.onNext(NfcScannerState.NotRecognized)
                result.isNfcLocked -> emitter.onNext(NfcScannerState.Unsupported)
                result.cardNumber.isNullOrEmpty() -> emitter.onNext(NfcScannerState.NotRecognized)

                result.type == EmvCardScheme.UNKNOWN -> emitter.onNext(NfcScannerState.NotRecognized)

                else -> {
                    emitter.onNext(NfcScannerState.Recognized(result))
                    emitter.onComplete()
                }
            }
        } catch (exception: Throwable) {
            emitter.onError(
                NfcCardException("NfcCard reader error", exception)
            )
        } finally {
            closeQuietly(isoDep)
        }
    }
}
