/*
 * Rewrites a company name so that a full Russian legal-form phrase at its start becomes the short
 * abbreviation. Matching is case-insensitive and prefix-only. The phrase table is built lazily
 * from a function object on first access and is then reused for every call.
 */
package app.payments.format

/**
 * Stateless apart from the lazily built table, so the normalizer can be called from any caller
 * without setup.
 */
object CompanyNameNormalizer {
    // нормализация названий компаний
    val legalForms: Map<String, String> by lazy(LegalFormAbbreviations())

    // заменяет организационно-правовую форму в начале названия её сокращением
    @JvmStatic
    fun normalizeCompanyName(companyName: String?): String? {
        // Null and empty input are returned unchanged, so callers get back exactly what they
        // passed.
        if (companyName.isNullOrEmpty()) {
            return companyName
        }
        // The name is lowercased once so each key can be compared case-insensitively.
        val normalizedString = companyName.lowercase()
        // Keeps only entries whose lowercased key starts the name. The mapOf table keeps its
        // declaration order, and filter and associateBy keep that order too, so the
        // earliest-declared matching form comes first.
        val matches = legalForms.entries
            .filter { normalizedString.indexOf(it.key.lowercase()) == 0 }
            .associateBy({ it.key }, { it.value })

        if (matches.isNotEmpty()) {
            // When several keys match, only the first in declaration order is applied.
            val (legalForm, abbreviation) = matches.entries.first()
            // The key's length is used to cut the original, not the lowercased, string. This
            // relies on lowercasing keeping these Cyrillic keys the same length. Example:
            // "Общество с ограниченной ответственностью Alpha" minus the 40-character key leaves "
            // Alpha".
            val nameWithoutLegalForm = companyName.substring(legalForm.length)
            // The kept leading space joins the parts, so the example becomes "ООО Alpha".
            return "$abbreviation$nameWithoutLegalForm"
        }
        return companyName
    }

    /**
     * Implements the function type so an instance can be passed straight to lazy as its
     * initializer.
     */
    class LegalFormAbbreviations :
        () -> Map<String, String> {

        /**
         * Builds a new map on each call. Through lazy it runs once.
         */
        override fun invoke(): Map<String, String> {
            return mapOf(
                "Общество с ограниченной ответственностью" to "ООО",
                "Общество с ограниченой ответственностью" to "ООО",
                "Открытое акционерное общество" to "ОАО",
                "Закрытое акционерное общество" to "ЗАО",
                "Акционерное Общество" to "АО",
                "Индивидуальный предприниматель" to "ИП",
                "Полное товарищество" to "ПТ",
                "Товарищество на вере" to "ТНВ",
                "Коммандитное товарищество" to "КТ",
                "Общество с дополнительной ответственностью" to "ОДО",
                "Унитарное предприятие" to "УП",
                "Совместное предприятие" to "СП",
                "Федеральное государственное унитарное предприятие" to "ФГУП",
                "Государственное предприятие" to "ГП",
                "Государственное казенное предприятие" to "ГКП",
                "Муниципальное предприятие" to "МП",
                "Частное предприятие" to "ЧП",
                "Научно-практическое предприятие" to "НПП",
                "Дочернее предприятие" to "ДчП",
                "Телерадиокомпания" to "ТРК",
                "Научно-исследовательский и проектный институт" to "НИПИ",
                "Научно-производственная фирма" to "НПФ",
                "Потребительский кооператив" to "ПК",
                "Дошкольное общеобразовательное учреждение" to "ДОУ",
                "Дошкольное образовательное учреждение" to "ДОУ",
                "Муниципальное общеобразовательное учреждение" to "МОУ",
                "Муниципальное образовательное учреждение" to "МОУ",
                "Государственное автономное образовательное учреждение" to "ГАОУ",
                "Инспекция Федеральной Налоговой Службы" to "ИФНС",
                "Дочернее хозяйственное общество* (подвид хозяйственного общества to а не ОПФ)" to "ДХО",
                "Зависимое хозяйственное общество* (подвид хозяйственного общества to а не ОПФ)" to "ЗХО",
                "Сельскохозяйственная артель (колхоз)" to "СПК",
                "Рыболовецкая артель (колхоз)" to "РПК",
                "Кооперативное хозяйство (коопхоз)" to "СКХ",
                "Крестьянское фермерское хозяйство (не является ОПФ)" to "КФХ",
                "Автономная некоммерческая организация" to "АНО"

            )
        }
    }
}
