/*
 * Room lookup and upsert of Files rows keyed by the file_id column; both calls run synchronously.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import welrera.ru.repository.bd.entity.FileEntity

@Dao
interface FileDao {
    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * from Files where file_id = :fileId")
    fun findByFileId(fileId: String): FileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fileEntity: FileEntity)
}
