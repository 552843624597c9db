/*
 * Contract for loading members as a Result, so callers handle failure without catching exceptions.
 */
package welrera.ru.refill_by_sbp_c2b.model.repository

import app.sbp.model.SbpMember

interface SbpMembersRepository {
    suspend fun getSpbMembers(): Result<List<SbpMember>>
}
