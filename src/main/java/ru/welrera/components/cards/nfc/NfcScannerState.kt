/*
 * States a card scan can report; only Recognized carries data, the parsed EmvCard.
 */
package ru.welrera.components.cards.nfc

import com.pro100svitlo.creditCardNfcReader.model.EmvCard

sealed class NfcScannerState {
    object Idle : NfcScannerState()
    object Scanning : NfcScannerState()
    object Unsupported : NfcScannerState()
    object NotRecognized : NfcScannerState()
    class Recognized(val card: EmvCard) : NfcScannerState()
}
