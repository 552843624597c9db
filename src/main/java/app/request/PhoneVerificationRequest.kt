package app.request

class PhoneVerificationRequest(
    @field:F1.c("CellPhone")
    private val phone: String,

    @field:F1.c("EnteringId")
    private val enteringId: String
)
