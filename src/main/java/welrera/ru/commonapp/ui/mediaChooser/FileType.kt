/*
 * Byte-coded file kinds; an unknown or null code resolves to ANY.
 */
package welrera.ru.commonapp.ui.mediaChooser

enum class FileType (val code: Byte) {
    ANY(1),
    PDF(2),
    IMAGE(4);

    companion object {
        fun fromCode(code: Byte?) = entries.find { it.code == code } ?: ANY
    }
}
