package ru.welrera.components.cards.nfc

import app.servicecode.c

sealed class NfcScannerState {
    object Idle : NfcScannerState()
    object Scanning : NfcScannerState()
    object Unsupported : NfcScannerState()
    object NotRecognized : NfcScannerState()
    class Recognized(val card: c) : NfcScannerState()
}
