/*
 * Builds "tag message", using n/a for a null or blank tag; a null message yields the tag alone,
 * e.g. n/a.
 */
package app.logging

internal class DefaultMessageTransformer : MessageTransformer {

    override fun transform(tag: String?, message: String?): String {
        val transformedTag = if (tag.isNullOrBlank()) "n/a" else tag
        return message?.let { "$transformedTag $message" } ?: transformedTag
    }
}
