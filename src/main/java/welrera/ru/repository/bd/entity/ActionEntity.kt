/*
 * A Room row in the Actions table, keyed by a string id.
 */
package welrera.ru.repository.bd.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "Actions")
data class ActionEntity(
  @PrimaryKey
  @ColumnInfo(name = "id")
  val id: String,
  @ColumnInfo(name = "action_key")
  val key: String
) {
  /**
   * Ignored by Room; gives each new action a random UUID string as its id.
   */
  @Ignore
  constructor(key: String) : this(UUID.randomUUID().toString(), key)
}
