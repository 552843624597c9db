/*
 * A Room row in the LastPaymentInfo table that holds one nds string per unique id.
 */
package welrera.ru.repository.bd.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LastPaymentInfo")
data class LastPaymentInfoEntity(
  @PrimaryKey @ColumnInfo(name = "id") val id: String,
  @ColumnInfo(name = "nds") val nds: String
)
