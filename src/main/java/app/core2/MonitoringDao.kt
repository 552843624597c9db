/*
 * Room DAO for the mb_monitoring table that stores rows, reads the newest or oldest by id, trims
 * old rows and fetches a timestamp range. deleteOldestTenPercent removes count/10 rows with the
 * smallest ids, rounded down: 25 rows lose 2, and fewer than 10 lose none.
 */
package app.core2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

@Dao
interface MonitoringDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: MonitoringEntity)

    @Query("SELECT * FROM mb_monitoring ORDER BY id DESC LIMIT 1")
    suspend fun getLatestMonitoring(): MonitoringEntity?

    @Query("SELECT * FROM mb_monitoring ORDER BY id ASC LIMIT 1")
    suspend fun getOldestMonitoring(): MonitoringEntity?

    @Query("DELETE FROM mb_monitoring WHERE id IN (SELECT id FROM mb_monitoring ORDER BY id ASC LIMIT (SELECT CNT/10 FROM (SELECT COUNT(id) as CNT FROM mb_monitoring)))")
    suspend fun deleteOldestTenPercent()

    /**
     * BETWEEN includes both bounds.
     */
    @Query("SELECT * FROM mb_monitoring WHERE timestamp BETWEEN :startTime and :endTime ORDER BY timestamp ASC")
    suspend fun getMonitoringBetween(startTime: String, endTime: String): List<MonitoringEntity>

}
