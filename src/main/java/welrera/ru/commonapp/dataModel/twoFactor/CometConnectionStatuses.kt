/*
 * Turns the operation stream of an OperationSource into authentication-type statuses.
 * getAuthTypeInfo keeps only AgreementResponse payloads, casts them, drops those whose data is
 * null and maps the rest to AuthTypeInfo. The order matters: the cast relies on the type filter
 * before it, and the non-null assertion in toStatus relies on hasDetails.
 */
package welrera.ru.commonapp.dataModel.twoFactor

import app.comet.AgreementResponse
import app.comet.BasePayload
import app.comet.OperationSource
import auth2.AuthType
import auth2.AuthTypeInfo
import auth2.AuthTypeInfoSource
import auth2.ConnectionState
import io.reactivex.Observable

class CometConnectionStatuses(private val cometService: OperationSource) : AuthTypeInfoSource {

    private val isAgreement: (BasePayload)-> Boolean = {

        when( it){

            is AgreementResponse -> true
            else -> false
        }
    }

    private val toAgreement: (BasePayload) -> AgreementResponse = {
        it as AgreementResponse

    }

    private val hasDetails: (AgreementResponse) -> Boolean = {
        it.data != null
    }

    /**
     * Only the exact state "connected" gives CONNECTED; any other value, for example "pending", is
     * reported as FAILED.
     */
    private val toStatus: (AgreementResponse) -> AuthTypeInfo = {
        val data = it.data!!
        AuthTypeInfo(
            AuthType.fromValue(data.authType),
            data.message,
            if (data.state == "connected") ConnectionState.CONNECTED else ConnectionState.FAILED
        )
    }

    override fun getAuthTypeInfo(): Observable<AuthTypeInfo> {
        return cometService.getActiveOperations()
            .filter(isAgreement)
            .map(toAgreement)
            .filter(hasDetails)
            .map(toStatus)
    }


}
