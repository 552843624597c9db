/*
 * Wraps an employee record and an only-employee flag as one Serializable value.
 */
package dto

import java.io.Serializable

data class InformationEditEmployee(
  val employeeInformationDto: EmployeeInformationDto,
  val isOnlyEmployee: Boolean
): Serializable
