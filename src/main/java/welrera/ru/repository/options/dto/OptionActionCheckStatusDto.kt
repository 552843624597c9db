package welrera.ru.repository.options.dto

/**
 * The answer to connecting or disconnecting a tariff option: the same object as
 * app.option.dto.CheckStatusDto, which IOptionsHttpApi returns.
 */
typealias OptionActionCheckStatusDto = app.option.dto.CheckStatusDto
