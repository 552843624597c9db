package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment

import java.io.Serializable
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen

/**
 * Carried in fragment arguments as Serializable, so every SelectableModulKassaEvmeRen in the list must
 * be serializable too.
 */
data class ModulKassaEvmeRenSelectorParams(
    val modulKassaRetailPoints: List<SelectableModulKassaEvmeRen>
) : Serializable
