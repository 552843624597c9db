package app.request

class SignInRequest(
    @field:F1.c("CellPhone")
    private val phone: String,

    @field:F1.c("Password")
    private val password: String,

    @field:F1.c("EnteringId")
    private val enteringId: String
)
