/*
 * Holds both optional files; it is Serializable so it can travel through a Bundle.
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile

import java.io.File
import java.io.Serializable

data class ShareCreateActFileParams(val fileWithoutSignature: File?, val fileWithSignature: File?) :
    Serializable
