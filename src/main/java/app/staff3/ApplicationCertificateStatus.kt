/*
 * Maps each ApplicationStatus value to the ApplicationCertificateStatus constant of the same name,
 * one to one.
 */
package app.staff3

import app.staff2.ApplicationStatus

/**
 * Класс для отображения состояния обращения по сертификату у сотрудника
 */
enum class ApplicationCertificateStatus {
    SENT_APPLICATION_TO_CRM,
    APPROVED,
    NONE;

    companion object {
        fun fromStatus(status: ApplicationStatus): ApplicationCertificateStatus = status.fromDgStatus()

        fun ApplicationStatus.fromDgStatus(): ApplicationCertificateStatus {
            // The when has no else branch and is exhaustive, so adding an ApplicationStatus
            // constant breaks compilation until a branch is added here.
            return when(this){
                ApplicationStatus.SENT_APPLICATION_TO_CRM -> ApplicationCertificateStatus.SENT_APPLICATION_TO_CRM
                ApplicationStatus.APPROVED -> ApplicationCertificateStatus.APPROVED
                ApplicationStatus.NONE -> ApplicationCertificateStatus.NONE
            }
        }
    }
}
