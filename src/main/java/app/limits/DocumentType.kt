/*
 * Distinguishes the two document kinds: rules and tariffs.
 */
package app.limits

enum class DocumentType {
    DOC_TYPE_RULES,
    DOC_TYPE_TARIFFS
}
