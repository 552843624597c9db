/*
 * Wraps a card reader failure message with its optional cause as a Throwable.
 */
package ru.welrera.components.cards.nfc

class NfcCardException(message: String, exception: Throwable?) : Throwable(message, exception)
