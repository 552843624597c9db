package app.obdator

import company.CompanyRequisites
import java.io.Serializable

/** Класс для хранения выбранного счета */
class ObdatorBankAccountHolder(val obdatorBankAccount: CompanyRequisites? = null) : Serializable
