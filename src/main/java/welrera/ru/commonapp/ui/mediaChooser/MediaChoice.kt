/*
 * The four actions a chooser can offer: photo, gallery, file or QR scan.
 */
package welrera.ru.commonapp.ui.mediaChooser

enum class MediaChoice(){
    MAKE_PHOTO,
    GET_PHOTO_FROM_GALLERY,
    GET_FILE,
    SCAN_QR,
}
