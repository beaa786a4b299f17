/*
 * Supplies the concrete Room database for six tables: it builds each data-access object lazily and
 * at most once, names the tables for clearing and change tracking, and hands Room an open delegate
 * that creates, drops and checks the schema at version 15. The delegate runs createAllTables on a
 * new file, onPreMigrate and onPostMigrate around upgrades, onValidateSchema to compare the live
 * tables with the expected shape, and onOpen to start invalidation tracking. The six table names
 * recur in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema, and must stay in step across all of them. All DAO getters share one lock, the
 * database object itself.
 */
package com.lorbevel.best_ringtone.free2017.data;

import app.alarm.AiRingDao;
import app.alarm.AiRingDao_Impl;
import app.alarm.AlarmDao;
import app.alarm.AlarmDaoImpl;
import app.alarm.CacheDao;
import app.alarm.CacheDaoImpl;
import app.alarm.PendingRequestDao;
import app.alarm.PendingRequestDaoImpl;
import app.alarm.RingtoneDao;
import app.alarm.RingtoneDaoImpl;
import app.alarm.SuggestionDao;
import app.alarm.SuggestionDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until aiRingDao first runs; volatile so that a thread reading it without the lock sees a
  // fully built object rather than a half-published one.
  private volatile AiRingDao _aiRingDao;

  // Cached by alarmDao with the same once-only pattern as every DAO field here.
  private volatile AlarmDao _alarmDao;

  // Cached by cacheDao; once set it is never cleared.
  private volatile CacheDao _cacheDao;

  // Backs requestRingDao, despite the field name; same once-only caching as the others.
  private volatile PendingRequestDao _pendingRequestRingDao;

  // Backs ringDao.
  private volatile RingtoneDao _ringtoneDao;

  // Backs suggestion.
  private volatile SuggestionDao _suggestionDao;

  @Override
  public AiRingDao aiRingDao() {
    // Fast path: once the field is set it never goes back to null, so later calls return it
    // without locking.
    if (_aiRingDao != null) {
      return _aiRingDao;
    } else {
      // Every DAO getter locks on this same object, so two threads building different DAOs at the
      // same moment briefly wait on each other.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and getting the lock; without this, two instances could be made and callers
        // would hold different ones.
        if(_aiRingDao == null) {
          _aiRingDao = new AiRingDao_Impl(this);
        }
        // Returned from inside the lock so the caller gets the instance that was stored, whether
        // this thread or another one built it.
        return _aiRingDao;
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Same double-checked creation as aiRingDao, here for the alarms DAO.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDaoImpl(this);
        }
        return _alarmDao;
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    // Same double-checked creation, for the cache DAO.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDaoImpl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Empties the same six tables listed in createInvalidationTracker and dropAllTables;
    // room_master_table is not named, so the stored hash row survives a clear.
    super.performClear(false, "Ringtone", "Suggestion", "CacheModel", "alarms", "pending_request_rings", "AiRingEntity");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table and no view is defined, so only the six
    // named tables are tracked.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would not notify observers when it changes, so a new entity
    // table must be added here too.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Ringtone","Suggestion","CacheModel","alarms","pending_request_rings","AiRingEntity");
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fresh empty list on each call: no automatic migrations are declared, so the specs map
    // argument goes unused.
    final List<Migration> migrations = new ArrayList<Migration>();
    return migrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, in line with getAutoMigrations, so no spec classes have to be supplied.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the list that the matching implementation reports, and
    // a DAO added to this database needs an entry here as well.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RingtoneDao.class, RingtoneDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionDao.class, SuggestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, CacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PendingRequestDao.class, PendingRequestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AiRingDao.class, AiRingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PendingRequestDao requestRingDao() {
    // Same double-checked creation, for the pending-request DAO.
    if (_pendingRequestRingDao != null) {
      return _pendingRequestRingDao;
    } else {
      synchronized(this) {
        if(_pendingRequestRingDao == null) {
          _pendingRequestRingDao = new PendingRequestDaoImpl(this);
        }
        return _pendingRequestRingDao;
      }
    }
  }

  @Override
  public RingtoneDao ringDao() {
    // Same double-checked creation, for the ringtone DAO.
    if (_ringtoneDao != null) {
      return _ringtoneDao;
    } else {
      synchronized(this) {
        if(_ringtoneDao == null) {
          _ringtoneDao = new RingtoneDaoImpl(this);
        }
        return _ringtoneDao;
      }
    }
  }

  @Override
  public SuggestionDao suggestion() {
    // Same double-checked creation, for the suggestion DAO.
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionDaoImpl(this);
        }
        return _suggestionDao;
      }
    }
  }

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 15 and two hash strings go to the delegate; the first string is also the value
    // written into room_master_table in createAllTables, so those two literals must stay
    // identical.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(15, "92bef3e676677700348a31f304c26e5c", "116553543ffbde73603fe348259e2382") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Names such as index, like and group are SQL keywords, which is why every identifier is
        // back-quoted. IF NOT EXISTS lets the statement run on a file that already has the table
        // without failing. Each NOT NULL must match the notNull flag for the same column in
        // onValidateSchema: hometype is NOT NULL here and true there, while url has neither.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Ringtone` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `path` TEXT, `isOnline` INTEGER, `status` TEXT, `file` TEXT, `countDown` INTEGER, `like` INTEGER, `code` INTEGER, `index` INTEGER, `isFavorite` INTEGER, `count` INTEGER, `duration` INTEGER, `currentPosition` INTEGER, `loadingTime` INTEGER, `isLoading` INTEGER, `isRequestedRing` INTEGER, `createdDate` INTEGER, `hometype` TEXT NOT NULL, `datatype` TEXT, `isRecentPlay` INTEGER NOT NULL, `hashtagName` TEXT NOT NULL, `ringtoneVip` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Suggestion keys on its own autoincrementing index column, and that column has no NOT
        // NULL, which matches notNull false with key position 1 in onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Suggestion` (`index` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT NOT NULL, `searchkey` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER, `ringtoneCount` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every alarms column is NOT NULL, so every alarms entry in onValidateSchema passes true
        // for notNull.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `repeatDays` TEXT NOT NULL, `ringtoneUrl` TEXT NOT NULL, `localRingtonePath` TEXT NOT NULL, `isVibrate` INTEGER NOT NULL, `label` TEXT NOT NULL, `idRingtone` TEXT NOT NULL, `teamA` TEXT NOT NULL, `teamB` TEXT NOT NULL, `flagA` TEXT NOT NULL, `flagB` TEXT NOT NULL, `dateMatch` TEXT NOT NULL, `timeMatch` TEXT NOT NULL, `group` TEXT NOT NULL, `typeAlarm` INTEGER NOT NULL, `idMatch` TEXT NOT NULL, `isHot` INTEGER NOT NULL, `isShake` INTEGER NOT NULL, `groupId` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pending_request_rings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // Each DEFAULT '' here corresponds to the quoted empty default string passed for the same
        // column in onValidateSchema; without it validation would report a mismatch.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AiRingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `file` TEXT NOT NULL DEFAULT '', `hashtag1` TEXT NOT NULL DEFAULT '', `hashtag2` TEXT NOT NULL DEFAULT '')");
        // room_master_table is made last and holds the hash under the fixed key 42, so INSERT OR
        // REPLACE rewrites the single row instead of adding another.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92bef3e676677700348a31f304c26e5c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the six entity tables; room_master_table is left in place, and IF EXISTS
        // keeps a missing table from raising an error.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Ringtone`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Suggestion`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CacheModel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `alarms`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pending_request_rings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AiRingEntity`");
      }

      // Nothing extra happens on first creation beyond what createAllTables already did.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on this connection so that writes to the six tables reach
        // observers; without it, observers would not be told of changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before migration steps and removes any full-text sync triggers on the connection,
        // so the steps work on tables without them.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No follow-up work after migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape of Ringtone; capacity 24 equals its column count. Each Column takes the
        // name, declared type, not-null flag, position in the primary key (0 for none, 1 for the
        // first key column) and default value.
        final Map<String, TableInfo.Column> _columnsRingtone = new HashMap<String, TableInfo.Column>(24);
        // id is the only key column, at position 1, and not null as in the create statement; a
        // table with two key columns would use positions 1 and 2.
        _columnsRingtone.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("countDown", new TableInfo.Column("countDown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("like", new TableInfo.Column("like", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("code", new TableInfo.Column("code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("currentPosition", new TableInfo.Column("currentPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("loadingTime", new TableInfo.Column("loadingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isLoading", new TableInfo.Column("isLoading", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isRequestedRing", new TableInfo.Column("isRequestedRing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("hometype", new TableInfo.Column("hometype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("datatype", new TableInfo.Column("datatype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isRecentPlay", new TableInfo.Column("isRecentPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("hashtagName", new TableInfo.Column("hashtagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("ringtoneVip", new TableInfo.Column("ringtoneVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: no foreign keys or indices are expected, so an index added to the live table
        // without being listed here fails the check.
        final Set<TableInfo.ForeignKey> _foreignKeysRingtone = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRingtone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingtone = new TableInfo("Ringtone", _columnsRingtone, _foreignKeysRingtone, _indicesRingtone);
        // Reads the live table's columns, foreign keys and indices from the connection for
        // comparison.
        final TableInfo _existingRingtone = TableInfo.read(connection, "Ringtone");
        // Any difference in columns, types, nullability, key position or defaults fails here and
        // returns at once, so later tables are not examined; the message prints both the expected
        // and the found shape.
        if (!_infoRingtone.equals(_existingRingtone)) {
          return new RoomOpenDelegate.ValidationResult(false, "Ringtone(com.lorbevel.best_ringtone.free2017.data.model.Ringtone).\n"
                  + " Expected:\n" + _infoRingtone + "\n"
                  + " Found:\n" + _existingRingtone);
        }
        // Seven columns; index is the key at position 1 yet nullable, exactly as declared in
        // createAllTables.
        final Map<String, TableInfo.Column> _columnsSuggestion = new HashMap<String, TableInfo.Column>(7);
        _columnsSuggestion.put("index", new TableInfo.Column("index", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("searchkey", new TableInfo.Column("searchkey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("ringtoneCount", new TableInfo.Column("ringtoneCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggestion = new TableInfo("Suggestion", _columnsSuggestion, _foreignKeysSuggestion, _indicesSuggestion);
        // Compared the same way as Ringtone; reached only if Ringtone matched.
        final TableInfo _existingSuggestion = TableInfo.read(connection, "Suggestion");
        if (!_infoSuggestion.equals(_existingSuggestion)) {
          return new RoomOpenDelegate.ValidationResult(false, "Suggestion(com.lorbevel.best_ringtone.free2017.data.model.Suggestion).\n"
                  + " Expected:\n" + _infoSuggestion + "\n"
                  + " Found:\n" + _existingSuggestion);
        }
        // Four columns, all not null, with the text id as the key at position 1.
        final Map<String, TableInfo.Column> _columnsCacheModel = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheModel.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheModel.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheModel.put("expired", new TableInfo.Column("expired", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCacheModel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCacheModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheModel = new TableInfo("CacheModel", _columnsCacheModel, _foreignKeysCacheModel, _indicesCacheModel);
        // Reached only if Ringtone and Suggestion both matched.
        final TableInfo _existingCacheModel = TableInfo.read(connection, "CacheModel");
        if (!_infoCacheModel.equals(_existingCacheModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "CacheModel(com.lorbevel.best_ringtone.free2017.data.model.CacheModel).\n"
                  + " Expected:\n" + _infoCacheModel + "\n"
                  + " Found:\n" + _existingCacheModel);
        }
        // Capacity 22 matches the alarms columns; its integer key id is not null here, unlike the
        // index key of Suggestion.
        final Map<String, TableInfo.Column> _columnsAlarms = new HashMap<String, TableInfo.Column>(22);
        _columnsAlarms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("repeatDays", new TableInfo.Column("repeatDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("ringtoneUrl", new TableInfo.Column("ringtoneUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("localRingtonePath", new TableInfo.Column("localRingtonePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("isVibrate", new TableInfo.Column("isVibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("idRingtone", new TableInfo.Column("idRingtone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("teamA", new TableInfo.Column("teamA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("teamB", new TableInfo.Column("teamB", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("flagA", new TableInfo.Column("flagA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("flagB", new TableInfo.Column("flagB", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("dateMatch", new TableInfo.Column("dateMatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("timeMatch", new TableInfo.Column("timeMatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // group is stored as a plain column name even though it is a keyword; the quoting in the
        // create statement is what allows it.
        _columnsAlarms.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("typeAlarm", new TableInfo.Column("typeAlarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("idMatch", new TableInfo.Column("idMatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("isHot", new TableInfo.Column("isHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("isShake", new TableInfo.Column("isShake", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarms.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAlarms = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAlarms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarms = new TableInfo("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
        // The lookup uses the table name alarms, which differs from the entity name printed in the
        // failure message.
        final TableInfo _existingAlarms = TableInfo.read(connection, "alarms");
        if (!_infoAlarms.equals(_existingAlarms)) {
          return new RoomOpenDelegate.ValidationResult(false, "alarms(com.lorbevel.best_ringtone.free2017.data.model.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarms + "\n"
                  + " Found:\n" + _existingAlarms);
        }
        // Three columns: the autoincrementing key, the request text and its creation time, all not
        // null.
        final Map<String, TableInfo.Column> _columnsPendingRequestRings = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingRequestRings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingRequestRings.put("requestJson", new TableInfo.Column("requestJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingRequestRings.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPendingRequestRings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPendingRequestRings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingRequestRings = new TableInfo("pending_request_rings", _columnsPendingRequestRings, _foreignKeysPendingRequestRings, _indicesPendingRequestRings);
        // Checked fifth, after the four tables above matched.
        final TableInfo _existingPendingRequestRings = TableInfo.read(connection, "pending_request_rings");
        if (!_infoPendingRequestRings.equals(_existingPendingRequestRings)) {
          return new RoomOpenDelegate.ValidationResult(false, "pending_request_rings(com.lorbevel.best_ringtone.free2017.data.model.PendingRequestRingEntity).\n"
                  + " Expected:\n" + _infoPendingRequestRings + "\n"
                  + " Found:\n" + _existingPendingRequestRings);
        }
        final Map<String, TableInfo.Column> _columnsAiRingEntity = new HashMap<String, TableInfo.Column>(6);
        // The integer key has no default, so null is passed while the other columns pass a quoted
        // empty string.
        _columnsAiRingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is recorded with its quotes, mirroring DEFAULT '' in the create SQL;
        // changing the default in only one of the two places fails validation.
        _columnsAiRingEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRingEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRingEntity.put("file", new TableInfo.Column("file", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRingEntity.put("hashtag1", new TableInfo.Column("hashtag1", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRingEntity.put("hashtag2", new TableInfo.Column("hashtag2", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAiRingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAiRingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiRingEntity = new TableInfo("AiRingEntity", _columnsAiRingEntity, _foreignKeysAiRingEntity, _indicesAiRingEntity);
        // Last table checked; a mismatch here still returns a failure even though all earlier
        // tables passed.
        final TableInfo _existingAiRingEntity = TableInfo.read(connection, "AiRingEntity");
        if (!_infoAiRingEntity.equals(_existingAiRingEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "AiRingEntity(com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity).\n"
                  + " Expected:\n" + _infoAiRingEntity + "\n"
                  + " Found:\n" + _existingAiRingEntity);
        }
        // Reached only when all six tables matched in turn, so a true result means the whole
        // schema checked out and no message is needed.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // A new delegate object is built on each call; it holds no state beyond the version and the
    // two strings.
    return _openDelegate;
  }
}
