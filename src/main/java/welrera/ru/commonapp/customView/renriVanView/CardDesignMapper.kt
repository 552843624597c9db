/*
 * Maps a bank card's CardDesign to the resources the card view draws with: a background drawable,
 * an accent colour and a text colour selector. Each function is a pure when over the design. Only
 * the background also takes the payment system, and it uses it only for UNKNOWN. For example,
 * MIR_SELLER_VIRTUAL gets the mir_seller_virtual background, light_accent and the default text
 * selector.
 */
package welrera.ru.commonapp.customView.renriVanView

import app.resources.R
import welrera.ru.repository.bankaccounts.datamodel.CardDesign
import welrera.ru.repository.bankaccounts.datamodel.CardDesign.*
import welrera.ru.repository.bankaccounts.datamodel.CardType

object CardDesignMapper {

    fun getDesignResId(
        cardInfoDesign: CardDesign,
        paymentSystem: CardType,
    ) =
        when (cardInfoDesign) {
            WHITE_DESIGN -> R.drawable.index_index_bg_black_card
            GREEN_DESIGN -> R.drawable.index_index_bg_green_glitter_card
            MAGNIT_DESIGN -> R.drawable.index_index_bg_magnit_card
            // Visa, Mir and every other payment system all resolve to the same default background.
            UNKNOWN -> when (paymentSystem) {
                CardType.Visa -> R.drawable.index_index_bg_default_card
                CardType.Mir -> R.drawable.index_index_bg_default_card
                else -> R.drawable.index_index_bg_default_card
            }

            MC_BUSINESS_DESIGN -> R.drawable.index_index_bg_card_business_mastercard
            MC_BUSINESS_BLUE_DESIGN -> R.drawable.index_index_bg_card_business_mastercard_blue
            MC_CREDIT_DESIGN -> R.drawable.index_index_bg_card_credit_mastercard
            MC_VIRTUAL_BLUE_DESIGN -> R.drawable.index_index_bg_card_business_mastercard_blue_smr
            VISA_PLATINUM_BUSINESS_DESIGN -> R.drawable.index_index_bg_card_va_platinum
            VISA_VIRTUAL_DARK_BLUE_DESIGN -> R.drawable.index_index_bg_card_va_virtual
            VISA_VIRTUAL_BUSINESS_DESIGN -> R.drawable.index_index_bg_card_visa_virtual
            BLUE_DESIGN -> R.drawable.index_index_bg_card_business_blue
            VISA_BUSINESS_DESIGN -> R.drawable.index_index_bg_card_business_visa
            MIR_DESIGN -> R.drawable.index_index_bg_card_mir_classic
            MIR_VIRTUAL_DESIGN -> R.drawable.index_index_bg_mir_virtual_card
            MIR_STICKER_DESIGN -> R.drawable.index_index_bg_mir_sticker_card
            MIR_STICKER_DESIGN_MIRST2 -> R.drawable.index_index_bg_mirst2
            MIR_NAMED_DESIGN -> R.drawable.index_index_bg_card_mir_named
            MIR_PRIVILEGE_TOCHKA -> R.drawable.index_index_bg_card_mir_privilege_tochka
            MIR_MAGNIT_DIGITAL -> R.drawable.index_index_bg_card_mir_magnit_digital
            MIR_PRIVILEGE_BUSINESS -> R.drawable.index_index_bg_card_mir_privilege_business
            MIR_SELLER -> R.drawable.index_index_bg_card_mir_seller
            MIR_SELLER_VIRTUAL -> R.drawable.index_index_bg_card_mir_seller_virtual
        }

    fun getDesignAccentColor(cardInfoDesign: CardDesign) =
        when (cardInfoDesign) {
            // These four designs share dark_accent, and every other design falls to light_accent;
            // for example, MIR_DESIGN gives light_accent.
            WHITE_DESIGN,
            GREEN_DESIGN,
            MAGNIT_DESIGN,
            UNKNOWN -> R.color.dark_accent

            else -> R.color.light_accent
        }

    fun getDesignTextColor(cardInfoDesign: CardDesign) =
        when (cardInfoDesign) {
            GREEN_DESIGN -> R.drawable.index_index_card_text_color_selector_green
            MC_BUSINESS_DESIGN -> R.drawable.index_index_card_text_color_selector_mc_business
            MC_BUSINESS_BLUE_DESIGN -> R.drawable.index_index_card_text_color_selector_mc_business_blue
            MC_CREDIT_DESIGN -> R.drawable.index_index_card_text_color_selector_mc_credit
            MC_VIRTUAL_BLUE_DESIGN -> R.drawable.index_index_card_text_color_selector_mc_virtual_blue
            // Several designs share one selector here: three take the privilege selector, and
            // below, two take the blue selector and three take the Mir selector.
            VISA_PLATINUM_BUSINESS_DESIGN,
            MIR_PRIVILEGE_TOCHKA,
            MIR_PRIVILEGE_BUSINESS -> R.drawable.index_index_card_text_color_selector_privilege

            VISA_VIRTUAL_BUSINESS_DESIGN -> R.drawable.index_index_card_text_color_selector_va_virtual
            BLUE_DESIGN,
            VISA_BUSINESS_DESIGN -> R.drawable.index_index_card_text_color_selector_blue

            MIR_DESIGN,
            MIR_VIRTUAL_DESIGN,
            MIR_STICKER_DESIGN -> R.drawable.index_index_card_text_color_selector_mir

            MIR_MAGNIT_DIGITAL -> R.drawable.index_index_card_text_color_selector_magnit_mir
            MIR_SELLER -> R.drawable.index_index_card_text_color_selector_mir_seller
            else -> R.drawable.index_index_card_text_color_selector_default
        }
}
