/*
 * Describes a file type badge: a short label from the given extension text and a colour resource
 * chosen by attachment type.
 */
package ui.documents

import androidx.annotation.ColorRes
import app.resources.ColorRes2
import documents.AttachmentType

internal class FileType private constructor(val label: String, @ColorRes val iconColor: Int) {

    companion object {

        fun of(extension: String, type: AttachmentType): FileType {
            val label = extension.truncateExtension()
            // Exhaustive when with no else, so a new AttachmentType value needs its own branch
            // here.
            val color = when(type) {
                AttachmentType.PDF -> ColorRes2.filePdf
                AttachmentType.IMAGE -> ColorRes2.fileImage
                AttachmentType.ARCHIVE -> ColorRes2.fileArchive
                AttachmentType.PRESENTATION -> ColorRes2.filePresentation
                AttachmentType.TABLE -> ColorRes2.fileTable
                AttachmentType.TEXT -> ColorRes2.fileText
                AttachmentType.OTHER -> ColorRes2.fileOther
            }

            return FileType(label, color)
        }

        /**
         * Strings longer than four characters become their first three plus two dots: "docx"
         * stays, "markdown" becomes "mar..".
         */
        private fun String.truncateExtension(): String {
            return when {
                this.length > 4 -> take(3) + ".."
                else -> this
            }
        }
    }
}
