/*
 * Writes LastPaymentInfo rows from entities and reads one back by id, with Room filling TaxInfo by
 * matching its fields to the table's column names.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.tax.model.TaxInfo
import io.reactivex.Maybe
import welrera.ru.repository.bd.entity.LastPaymentInfoEntity

@Dao
interface LastPaymentInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taxInfoLastSuccessPayment: LastPaymentInfoEntity)

    /**
     * Completes without a value when no row has this id.
     */
    @Query("SELECT * FROM LastPaymentInfo WHERE (id = :id)")
    fun findById(id: String): Maybe<TaxInfo>

    @Query("DELETE FROM LastPaymentInfo")
    fun cleanup()
}
