package fenvitec

/**
 * A rating the user gives a chat task: the code of the pressed rating button (a FenviTec value).
 */
data class ApplicationDto(val rating: String)
