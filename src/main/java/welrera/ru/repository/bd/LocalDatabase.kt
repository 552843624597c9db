/*
 * A Room database at schema version 11 with three tables, served through one lazily built instance
 * per process that callers take DAOs from.
 */
package welrera.ru.repository.bd

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ActionDao
import app.data.dao.FileDao
import app.data.dao.LastPaymentInfoDao
import logging.info
import migrations.DatabaseMigrations
import welrera.ru.repository.bd.entity.ActionEntity
import welrera.ru.repository.bd.entity.FileEntity
import welrera.ru.repository.bd.entity.LastPaymentInfoEntity

@Database(
  entities = [ActionEntity::class, LastPaymentInfoEntity::class, FileEntity::class],
  version = 11
)
abstract class LocalDatabase : RoomDatabase() {

  abstract val actionDao: ActionDao

  abstract val lastPaymentInfoDao: LastPaymentInfoDao

  abstract val fileDao: FileDao

  companion object {
    @Volatile
    private var instance: LocalDatabase? = null

    fun getDatabase(context: Context): LocalDatabase {
      // Reads the field once into a local, so the null check and the return use the same value
      // without locking.
      val tmpInstance = instance
      if (tmpInstance != null) {
        return tmpInstance
      }
      synchronized(this) {
        // Checked again under the lock because another thread may have built the database after
        // the fast-path read.
        if (instance == null) {
          instance = buildDatabase(context)
        }
        return instance!!
      }
    }

    private fun buildDatabase(context: Context): LocalDatabase {
      // Migrations cover versions 6 through 11; from any version without a path, such as 5, Room
      // drops and recreates the tables, losing their rows.
      return Room.databaseBuilder(context, LocalDatabase::class.java, "mbdb.db")
        .addMigrations(
          DatabaseMigrations.migration6To7,
          DatabaseMigrations.migration7To8,
          DatabaseMigrations.migration8To9,
          DatabaseMigrations.migration9To10,
          DatabaseMigrations.migration10To11
        )
        .fallbackToDestructiveMigration()
        .build()
        .also {
          info(this, "createDatabase: mbdb.db")
        }
    }
  }

}
