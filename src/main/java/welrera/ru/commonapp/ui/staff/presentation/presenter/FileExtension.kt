/*
 * Lists file types with their dotted suffixes; NONE takes the default suffix.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

enum class FileExtension(val extText: String = "") {
    JPG(".jpg"),
    PNG(".png"),
    PDF(".pdf"),
    BMP(".bmp"),
    NONE
}
