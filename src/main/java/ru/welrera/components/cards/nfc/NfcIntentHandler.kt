/*
 * Accepts an NFC intent forwarded by its host; null may be passed.
 */
package ru.welrera.components.cards.nfc

import android.content.Intent

interface NfcIntentHandler {

    fun onNfcIntent(intent: Intent?)
}
