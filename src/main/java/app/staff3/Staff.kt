/*
 * Holds an employee's profile fields, tariff option statuses and certificate request status in one
 * read-only, Java-serializable value.
 */
package app.staff3

import app.enums.AccountStatus
import java.io.Serializable

/**
 * Класс сотрудника компании, хранит информацию для отображения на экранах
 */
data class Staff(
    val id: String,
    val signerId: String,
    val fio: String?,
    val phone: String?,
    val jobTitle: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val patronymic: String?,
    val employeeStatus: String?,
    val tariffOptionEmployeeSignStatus: AccountStatus,
    val tariffOptionSmsToEmployeeStatus: AccountStatus,
    val isHeadOfCompany: Boolean,
    val avatarUrl: String,
    val hasAccessToCompany: Boolean,
    val applicationForCertificateStatus: ApplicationCertificateStatus
) : Serializable {

    /**
     * True only for AccountStatus.Connected, and false for every other status. It is declared in
     * the body rather than the constructor, so it is computed once and left out of equals,
     * hashCode, copy and toString.
     */
    val isTariffOptionSmsToEmployeeConnected = when (tariffOptionSmsToEmployeeStatus) {
                AccountStatus.Connected -> true
                else -> false
        }
}
