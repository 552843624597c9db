package app.payments.barcode

data class Header(
    val formatId: String,
    val version: String,
    val charset: String?, // на случай неподдерживаемых нами кодировок
    val delimiter: Char,
)
