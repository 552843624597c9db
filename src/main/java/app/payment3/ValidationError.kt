package app.payment3

/**
 * Типы ошибок валидации
 */
enum class ValidationError {
    // Любая валидация в соответствии с текущей реализацией
    COMMON_ERROR,

    // Значения полей не должны совпадать
    SAME_FIELDS,

    // Одно из значений полей или оба сразу не должны быть пустыми
    EMPTY_FIELDS,
}
