/*
 * Room access to the stored configuration: inserts replace a row with a conflicting key, and both
 * reads return only the row with the highest configurationId.
 */
package database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cloud.galvenor.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.Flow

@Dao
interface ConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(configurationEntity: Configuration)

    /**
     * Returns null on an empty table; the Flow variant below re-emits whenever the table changes.
     */
    @Query("SELECT * FROM galvenor_configuration_table ORDER BY configurationId DESC LIMIT 1")
    fun get(): Configuration?

    @Query("SELECT * FROM galvenor_configuration_table ORDER BY configurationId DESC LIMIT 1")
    fun observeConfiguration(): Flow<Configuration?>
}
