/*
 * Maps card design codes from card data to named constants, with UNKNOWN as the fallback for any
 * code that matches nothing.
 */
package welrera.ru.repository.bankaccounts.datamodel

enum class CardDesign(val code: String) {
    MC_BUSINESS_DESIGN(code = "MAOD2"),
    MC_BUSINESS_BLUE_DESIGN(code = "MAMO2"),
    MC_CREDIT_DESIGN(code = "MABL5"),
    MC_VIRTUAL_BLUE_DESIGN(code = "MB06"),
    VISA_PLATINUM_BUSINESS_DESIGN(code = "PVD01"),
    VISA_VIRTUAL_DARK_BLUE_DESIGN(code = "MOV02"),
    VISA_VIRTUAL_BUSINESS_DESIGN(code = "VB07"),
    BLUE_DESIGN(code = "VB01"),
    WHITE_DESIGN(code = "VB02"),
    GREEN_DESIGN(code = "VB03"),
    MAGNIT_DESIGN(code = "VB05"),
    VISA_BUSINESS_DESIGN(code = "VABMO"),
    MIR_DESIGN(code = "MIR1"),
    MIR_VIRTUAL_DESIGN(code = "MIR1D"),
    MIR_STICKER_DESIGN(code = "MIRST"),
    MIR_STICKER_DESIGN_MIRST2(code = "MIRST2"),
    MIR_NAMED_DESIGN(code = "MIRN"),
    MIR_PRIVILEGE_TOCHKA(code = "MIRPT"),
    MIR_MAGNIT_DIGITAL(code = "MIRMD"),
    MIR_PRIVILEGE_BUSINESS(code = "MIRP"),
    MIR_SELLER(code = "MIRS"),
    MIR_SELLER_VIRTUAL(code = "MIRSD"),
    UNKNOWN(code = "");

    companion object {
        /**
         * Scans all constants on each call and compares codes exactly and case-sensitively. A null
         * code, or any code no other constant carries, gives UNKNOWN.
         */
        fun fromCode(code: String?): CardDesign = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
