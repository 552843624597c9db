/*
 * Room migrations that step the schema from version 6 to 11, one version per object, each exposed
 * through a public getter. The steps only make sense in order: 8→9 drops the tables that 6→7 and
 * 7→8 create, and 10→11 drops the Attachments table that 9→10 rebuilds. A database at version 6
 * therefore passes through all five in turn and ends with Files but none of the other tables named
 * here.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigrations {
    companion object {
        val migration6To7: Migration
            get() = MIGRATION_6_7

        /**
         * IF NOT EXISTS lets the step run even if the table is already present; file_url is the
         * key, so one row per URL.
         */
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `StatementInfo` (`file_url` TEXT NOT NULL, `file_name` TEXT NOT NULL, PRIMARY KEY(`file_url`))");
            }
        }

        val migration7To8: Migration
            get() = MIGRATION_7_8

        /**
         * transaction_id is the key, and downloaded is stored as an INTEGER, as SQLite has no
         * boolean type.
         */
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `DalnoMexInfo` (`transaction_id` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, `file_name` TEXT NOT NULL, PRIMARY KEY(`transaction_id`))");
            }
        }

        val migration8To9: Migration
            get() = MIGRATION_8_9

        /**
         * Replaces both earlier tables with Files, keyed by file_id, without copying their rows.
         */
        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `DalnoMexInfo`");
                database.execSQL("DROP TABLE IF EXISTS `StatementInfo`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Files` (`file_id` TEXT NOT NULL," +
                        "`file_path` TEXT NOT NULL, PRIMARY KEY(`file_id`))")
            }
        }

        val migration9To10: Migration
            get() = MIGRATION_9_10

        /**
         * Dropping first and then creating without IF NOT EXISTS means any existing Attachments
         * table is replaced by this exact shape; only uri_path may be null.
         */
        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS Attachments")
                database.execSQL("CREATE TABLE `Attachments` (" +
                        "`id` TEXT NOT NULL, " +
                        "`message_id` TEXT NOT NULL, " +
                        "`file_id` TEXT NOT NULL, " +
                        "`uri_path` TEXT, " +
                        "`name` TEXT NOT NULL, " +
                        "`state` INTEGER NOT NULL,  PRIMARY KEY(`id`) )")
            }
        }

        /**
         * Drops tables only and creates none.
         */
        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `Attachments`");
                database.execSQL("DROP TABLE IF EXISTS `UnsentMessages`")
                database.execSQL("DROP TABLE IF EXISTS `LocalMessages`")
            }
        }

        val migration10To11: Migration
            get() = MIGRATION_10_11

    }
}
