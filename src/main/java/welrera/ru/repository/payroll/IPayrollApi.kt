/*
 * Loads a payroll by id as a Retrofit Single; the id fills the {id} path segment.
 */
package welrera.ru.repository.payroll

import io.reactivex.Single
import payroll.PayrollDto
import retrofit2.http.GET
import retrofit2.http.Path

interface IPayrollApi {

    @GET("/api/payroll/list/{id}")
    fun loadPayroll(@Path("id") id: String) : Single<PayrollDto>
}
