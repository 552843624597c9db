package welrera.ru.commonapp.ui.sytavel.validator

/**
 * Accepts 1 to 35 characters, so an empty value fails.
 */
object ShortTextValidator :
    RegexValidator(
        "^(?!\\s)[а-яёЁА-Яa-zA-Z0-9\\p{Punct}\\s()]{1,35}\$" // start line with white space not allowed
    )
