package dto

/**
 * The link and picture to share the company's index, as the share request's comet reply brings
 * it: the same object as belritra.dto.BelriTraShareDto.
 */
typealias BelriTraDto = belritra.dto.BelriTraShareDto
