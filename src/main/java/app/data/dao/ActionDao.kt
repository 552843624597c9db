/*
 * Room access to the Actions table: rows are inserted with replace-on-conflict, read all at once,
 * and wiped together.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import welrera.ru.repository.bd.entity.ActionEntity

@Dao
interface ActionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(actionEntity: ActionEntity)

    /**
     * Emits an empty list when the table has no rows.
     */
    @Query("SELECT * FROM Actions")
    fun getAllActions(): Single<List<ActionEntity>>

    @Query("DELETE FROM Actions")
    fun cleanup()
}
