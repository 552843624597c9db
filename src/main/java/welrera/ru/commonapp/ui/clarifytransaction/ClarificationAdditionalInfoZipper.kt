/*
 * Adapts a Single.zip result into one value: the RxJava BiFunction pairs a clarification with its
 * additional info list unchanged, so one subscriber receives both together.
 */
package welrera.ru.commonapp.ui.clarifytransaction

import app.info.AdditionalInfoDto
import io.reactivex.functions.BiFunction
import app.payment.Clarification

internal object ClarificationAdditionalInfoZipper: BiFunction<Clarification, List<AdditionalInfoDto>, Pair<Clarification, List<AdditionalInfoDto>>> {
    override fun apply(
        clarification: Clarification,
        additionalInfo: List<AdditionalInfoDto>
    ): Pair<Clarification, List<AdditionalInfoDto>> = Pair(clarification, additionalInfo)
}
