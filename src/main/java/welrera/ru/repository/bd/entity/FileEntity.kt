/*
 * A Room row in the Files table that links a unique file id to a stored file path string.
 */
package welrera.ru.repository.bd.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Files")
data class FileEntity(
  @PrimaryKey @ColumnInfo(name = "file_id") val fileId: String,
  @ColumnInfo(name = "file_path") val filePath: String
)
