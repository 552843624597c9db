/*
 * Request body carrying one image as Base64, serialized by Gson under the key ImgBase64.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct

import com.google.gson.annotations.SerializedName

data class AddCroppedImageRequest(@SerializedName("ImgBase64")
val imgBase64: String)
