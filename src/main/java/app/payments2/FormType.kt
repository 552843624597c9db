/*
 * Pairs form constants with form number strings; findByFormNumber matches exactly and falls back
 * to NONE otherwise.
 */
package app.payments2

enum class FormType(val value: String) {

	NONE(""),
	DEFAULT_ORDER("0401060"),
	COLLECTION_LETTER("0401071"),
	PAYMENT_REQUEST("0401061"),
	PAYMENT_ORDER("0401066"),
	BANK_ORDER("0401067");

	companion object {
		fun findByFormNumber(formNumber: String): FormType {
			return FormType.values().firstOrNull { it.value == formNumber } ?: run { NONE }
		}
	}
}
