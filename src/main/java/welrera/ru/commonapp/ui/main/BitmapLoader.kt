/*
 * Decodes an image file at reduced resolution. A bounds-only pass reads its size, then a
 * power-of-two sample size is chosen and the file is decoded a second time; any exception yields
 * null.
 */
package welrera.ru.commonapp.ui.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galvevo.sdk.stories.utils.Sizes
import java.io.File
import java.io.FileInputStream

object BitmapLoader {

    fun loadScaledBitmap(file: File): Bitmap? {
        var bitmap: Bitmap?
        try {
            // Сначала читаем только размеры изображения
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            val displayWidth = Sizes.dpToPxExt(800)
            var sampling = 1
            var width = options.outWidth
            var height = options.outHeight
            // Уменьшаем в степень двойки, пока обе стороны не меньше целевого размера
            while ((width / 2) >= displayWidth && (height / 2) >= displayWidth) {
                width /= 2
                height /= 2
                sampling *= 2
            }
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = sampling
            val fis = FileInputStream(file)
            bitmap = fis.use { BitmapFactory.decodeStream(it, null, decodeOptions) }
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }
}
