package app.transfer.purpose

import android.content.Context
import app.resources.R
import java.io.Serializable

/**
 * Универсальный класс, представляющий в приложении назначение любого типа.
 * Важно, что на уровне этого класса не фиксируется назначение на русском языке.
 */
sealed class Purpose : Serializable {

    /**
     * Метод, вернулящий описание назначения платежа в текущем контексте (локализованное).
     */
    abstract fun describe(context: Context): String

    /**
     * Текст назначения; по умолчанию совпадает с [describe].
     */
    open fun label(context: Context): String = describe(context)

    /**
     * Возвращает нормализованное назначение, а при includeNdsText - с добавленным текстом о НДС.
     */
    fun describeWithVat(context: Context, includeNdsText: Boolean): String {
        // This is the same VAT text that normalizePurpose strips, so findPurpose can read this
        // output back.
        val commentTemplate = context.getString(R.string.Purp_I_N_D_S)
        val describeFromTemplate = label(context).normalizePurpose(context)
        // For example, the label "Rent." becomes "Rent" and then "Rent. <VAT text>.".
        return if (includeNdsText) {
            "$describeFromTemplate. $commentTemplate."
        } else {
            describeFromTemplate
        }
    }

    companion object Factory {
        /**
         * Список константных типов назначений платежей.
         */
        val purposes: List<Purpose> = listOf(
            PurposeTypeB,
            PurposeTypeI,
            RequisitesPurpose(null),
            PurposeTypeG,
            PurposeTypeH,
            PurposeTypeD,
            PurposeTypeJ,
            PurposeTypeC

        )

        /**
         * Both lists end with CustomPurpose(""), which shows the default custom-purpose text.
         */
        fun purposesFor(isIp: Boolean): List<Purpose> {
            return if (isIp) listOf(
                PurposeTypeB,
                PurposeTypeC,
                PurposeTypeJ,
                PurposeTypeH,

                CustomPurpose("")
            ) else listOf(
                PurposeTypeB,
                PurposeTypeI,
                PurposeTypeG,
                RequisitesPurpose(null),
                PurposeTypeH,
                PurposeTypeD,
                PurposeTypeJ,

                CustomPurpose("")
            )
        }

        /**
         * Поиск назначения по строке.
         */
        fun findPurpose(purposeString: String?, context: Context): Purpose? {
            if (purposeString == null) return null
            val normalizedPurpose = purposeString.normalizePurpose(context)
            // Text that is empty after normalization gives null, not an empty CustomPurpose.
            if (normalizedPurpose.isEmpty()) return null
            // Matching uses the localized describe text. Text that matches no purpose becomes a
            // CustomPurpose.
            return purposes.find { it.describe(context) == normalizedPurpose }
                ?: CustomPurpose(normalizedPurpose)
        }

        /**
         * Избавляет от лишней точки в конце назначения и от текста о НДС в конце строки.
         */
        private fun String.normalizePurpose(context: Context): String {
            val vatString = context.getString(R.string.Purp_I_N_D_S)
            // The order matters. For "Rent. <VAT text>." this removes the final dot, then the VAT
            // text, then the spaces, then the dot before the VAT text, which leaves "Rent".
            return removeSuffix(".").removeSuffix(vatString).trim().removeSuffix(".")
        }
    }

    /**
     * Назначения равны, если они одного класса; значение [describe] не учитывается.
     */
    override fun equals(other: Any?): Boolean {
        // Any two CustomPurpose or RequisitesPurpose instances compare equal, whatever their text.
        return other != null && javaClass == other.javaClass
    }

    /**
     * Хэш класса, согласованный с [equals].
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
