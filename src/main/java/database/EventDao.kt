/*
 * Room access to queued events: plain inserts, a full read, and deletion by entity list, by
 * transactionId or of every row.
 */
package database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import cloud.galvenor.mobile_sdk.models.Event

@Dao
interface EventDao {
    /**
     * Room's default conflict strategy is ABORT, so inserting an existing primary key throws.
     */
    @Insert
    fun insert(eventEntity: Event)

    @Transaction
    @Query("SELECT * FROM galvenor_events_table")
    fun getAllEvents(): List<Event>?

    @Delete
    fun deleteEvents(eventsEntityList: List<Event?>?)

    /**
     * Removes every row with that transactionId; no match deletes nothing.
     */
    @Query("DELETE FROM galvenor_events_table WHERE transactionId = :transactionId")
    fun delete(transactionId: String?)

    @Query("DELETE FROM galvenor_events_table")
    fun deleteAll()
}
