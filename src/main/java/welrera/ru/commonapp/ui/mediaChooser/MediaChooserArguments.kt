/*
 * Packs the chooser settings into a Bundle and rebuilds them from one, so both methods must use
 * the same keys.
 */
package welrera.ru.commonapp.ui.mediaChooser

import android.os.Bundle

class MediaChooserArguments(
    val requestCode: String,
    val multipleSelection: Boolean,
    val fileType: FileType,
    val choices: Array<MediaChoice>,
    val showBottomPath: Boolean,
) {
    fun toBundle() = Bundle().also {
        it.putString("requestCode", requestCode)
        it.putBoolean("multipleSelection", multipleSelection)
        it.putByte("fileType", fileType.code)
        // The array goes in as a Serializable; on read, a failed cast yields an empty array.
        it.putSerializable(CHOICES_TYPE_ARG_NAME, choices)
        it.putBoolean(IS_SHOW_BOTTOM_PATH_ARG_NAME, showBottomPath)
    }
    companion object {
        private const val CHOICES_TYPE_ARG_NAME = "choices_type_arg_name"
        private const val IS_SHOW_BOTTOM_PATH_ARG_NAME = "isShowBottomPath"
        /**
         * A null bundle or missing keys give defaults: an empty request code, false flags and no
         * choices. The byte falls back to 0, which matches no FileType code, so fromCode returns
         * ANY.
         */
        fun fromBundle(args: Bundle?): MediaChooserArguments {
            return MediaChooserArguments(
                args?.getString("requestCode").orEmpty(),
                args?.getBoolean("multipleSelection", false) ?: false,
                FileType.fromCode(args?.getByte("fileType") ?: 0),
                args?.getSerializable(CHOICES_TYPE_ARG_NAME) as? Array<MediaChoice> ?: arrayOf(),
                args?.getBoolean(IS_SHOW_BOTTOM_PATH_ARG_NAME, false) ?: false,
            )
        }
    }
}
