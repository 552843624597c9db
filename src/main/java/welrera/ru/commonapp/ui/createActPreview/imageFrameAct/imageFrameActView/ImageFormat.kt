/*
 * Maps between file extensions, image format variants and Bitmap.CompressFormat values so a bitmap
 * can be encoded and named consistently. Each variant reports its compress format and an
 * upper-case name. The companion converts in both directions and falls back to JPEG for anything
 * it does not recognise.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct.imageFrameActView

import android.graphics.Bitmap
import java.util.Locale

sealed class ImageFormat {
	abstract fun getCompressFormat(): Bitmap.CompressFormat

	data object JpegFormat : ImageFormat() {
		override fun getCompressFormat() = Bitmap.CompressFormat.JPEG
		override fun toString() = "JPEG"
	}

	data object PngFormat : ImageFormat() {
		override fun getCompressFormat() = Bitmap.CompressFormat.PNG
		override fun toString() = "PNG"
	}

	data object WebpFormat : ImageFormat() {
		override fun getCompressFormat() = Bitmap.CompressFormat.WEBP
		override fun toString() = "WEBP"
	}

	companion object {
		/**
		 * Returns the extension with a leading dot. Any compress format other than these three
		 * constants falls to .jpg.
		 */
		fun getExtension(compressFormat: Bitmap.CompressFormat): String = when (compressFormat) {
			Bitmap.CompressFormat.JPEG -> ".jpg"
			Bitmap.CompressFormat.PNG  -> ".png"
			Bitmap.CompressFormat.WEBP -> ".webp"
			else                       -> ".jpg"
		}

		/**
		 * Expects the extension without a dot and compares it case-insensitively. gif maps to
		 * JPEG, and so does any unknown text, including ".png" written with a dot.
		 */
		fun fromExtension(extension: String): ImageFormat = when (extension.lowercase(Locale.getDefault())) {
			"jpg", "jpeg", "gif" -> JpegFormat
			"png"                -> PngFormat
			"webp"               -> WebpFormat
			else                 -> JpegFormat
		}
	}
}
