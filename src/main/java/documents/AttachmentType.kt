/*
 * Attachment kinds keyed by string; fromValue matches exactly, so null, unknown or differently
 * cased input such as "pdf" yields OTHER.
 */
package documents

enum class AttachmentType(val value: String) {

    PDF("Pdf"),
    TEXT("Text"),
    TABLE("Table"),
    IMAGE("Image"),
    ARCHIVE("Archive"),
    PRESENTATION("Presentation"),
    OTHER("None");

    companion object {

        fun fromValue(value: String?): AttachmentType =
            entries.find { type -> type.value == value } ?: OTHER

    }

}
