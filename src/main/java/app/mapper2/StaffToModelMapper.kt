/*
 * Builds button info from an evaluation smile by copying text, emoji, image URL and code one to
 * one, with no checks or defaults.
 */
package app.mapper2

import app.converter.Converter
import rating.EvaluationSmile
import fenvitec.FenviTecButtonInfo

/**
 * Маппер, преобразующий [EvaluationSmile] в модель пояснения для кнопок
 */
class StaffToModelMapper : Converter<EvaluationSmile, FenviTecButtonInfo> {
    override fun convert(input: EvaluationSmile): FenviTecButtonInfo {
        return FenviTecButtonInfo(
            text = input.text,
            emoji = input.emoji,
            imageUrl = input.imageUrl,
            code = input.code,
        )
    }
}
