/*
 * Room database over three tables, Actions, LastPaymentInfo and Files, each keyed by a TEXT
 * primary key with one more TEXT column. createOpenHelper wires a delegate at schema version 11
 * that creates, drops, validates and opens the schema. createInvalidationTracker lists the same
 * three tables so observers hear about writes. DAOs are built lazily, once per database instance,
 * with double-checked locking.
 */
package welrera.ru.repository.bd;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ActionDao;
import app.data.dao.ActionDaoImpl;
import app.data.dao.FileDao;
import app.data.dao.FileDaoImpl;
import app.data.dao.LastPaymentInfoDao;
import app.data.dao.LastPaymentInfoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
  // read it without the lock.
  private volatile FileDao _fileDao;

  private volatile ActionDao _actionDao;

  private volatile LastPaymentInfoDao _lastPaymentInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 11 with the file's version and either runs migrations or
    // drops and recreates the tables. It also checks the two hash strings passed at the end
    // against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE statement must match onValidateSchema column for column. Changing one
        // without the other makes validation fail when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Actions` (`id` TEXT NOT NULL, `action_key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastPaymentInfo` (`id` TEXT NOT NULL, `nds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Files` (`file_id` TEXT NOT NULL, `file_path` TEXT NOT NULL, PRIMARY KEY(`file_id`))");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, even when the
        // tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21a140590bcdc0118ff0072b8bc4b6fa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables, so room_master_table stays and createAllTables
        // rewrites its hash. Registered callbacks then get onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `Actions`");
        _db.execSQL("DROP TABLE IF EXISTS `LastPaymentInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Files`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once for a new database file, after the tables exist, and notifies each callback in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, because the tracker works on
        // it. Callbacks run last, so they see a fully initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run, so migration SQL does not fire
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout for each column: its name, type, NOT NULL flag, and primary-key
        // position, which is 1 for the key and 0 for the rest, with no default. TableInfo.read
        // reads the real table, and equals compares the two.
        final HashMap<String, TableInfo.Column> _columnsActions = new HashMap<String, TableInfo.Column>(2);
        _columnsActions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("action_key", new TableInfo.Column("action_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActions = new TableInfo("Actions", _columnsActions, _foreignKeysActions, _indicesActions);
        final TableInfo _existingActions = TableInfo.read(_db, "Actions");
        // The first table that does not match returns a failing result naming the expected and
        // found layouts. Room then refuses to open the database.
        if (! _infoActions.equals(_existingActions)) {
          return new RoomOpenHelper.ValidationResult(false, "Actions(welrera.ru.repository.bd.entity.ActionEntity).\n"
                  + " Expected:\n" + _infoActions + "\n"
                  + " Found:\n" + _existingActions);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPaymentInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsLastPaymentInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPaymentInfo.put("nds", new TableInfo.Column("nds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPaymentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPaymentInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPaymentInfo = new TableInfo("LastPaymentInfo", _columnsLastPaymentInfo, _foreignKeysLastPaymentInfo, _indicesLastPaymentInfo);
        final TableInfo _existingLastPaymentInfo = TableInfo.read(_db, "LastPaymentInfo");
        if (! _infoLastPaymentInfo.equals(_existingLastPaymentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LastPaymentInfo(welrera.ru.repository.bd.entity.LastPaymentInfoEntity).\n"
                  + " Expected:\n" + _infoLastPaymentInfo + "\n"
                  + " Found:\n" + _existingLastPaymentInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(2);
        _columnsFiles.put("file_id", new TableInfo.Column("file_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiles = new TableInfo("Files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(_db, "Files");
        if (! _infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "Files(welrera.ru.repository.bd.entity.FileEntity).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "21a140590bcdc0118ff0072b8bc4b6fa", "3111b4d1b6a0beadca98d4e76850f105");
    // The helper factory comes from the configuration, so whoever builds the database picks the
    // SQLite implementation and file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the three named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Actions","LastPaymentInfo","Files");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Actions`");
      _db.execSQL("DELETE FROM `LastPaymentInfo`");
      _db.execSQL("DELETE FROM `Files`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when a delete fails. The checkpoint folds the write-ahead log into
      // the main file. VACUUM is skipped while an outer transaction is still open, because SQLite
      // forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(FileDao.class, FileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActionDao.class, ActionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastPaymentInfoDao.class, LastPaymentInfoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ActionDao getActionDao() {
    // Once the DAO exists this fast path takes no lock. The second null check inside the lock
    // stops two racing threads from each building one, and the other two getters follow the same
    // pattern.
    if (_actionDao != null) {
      return _actionDao;
    } else {
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDaoImpl(this);
        }
        return _actionDao;
      }
    }
  }

  @Override
  public LastPaymentInfoDao getLastPaymentInfoDao() {
    if (_lastPaymentInfoDao != null) {
      return _lastPaymentInfoDao;
    } else {
      synchronized(this) {
        if(_lastPaymentInfoDao == null) {
          _lastPaymentInfoDao = new LastPaymentInfoDaoImpl(this);
        }
        return _lastPaymentInfoDao;
      }
    }
  }

  @Override
  public FileDao getFileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDaoImpl(this);
        }
        return _fileDao;
      }
    }
  }
}
