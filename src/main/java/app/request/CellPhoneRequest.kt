package app.request

class CellPhoneRequest(
    @field:F1.c("CellPhone")
    private val phone: String
)
