/*
 * Backs a Suggestion table keyed by a nullable integer index, with id, name, searchkey, type, time
 * and ringtoneCount columns. Insert, delete and update run through adapters built once in the
 * constructor, while queries and the searchkey update prepare their SQL on each call. Every entry
 * point is a suspend function that passes a block and the caller's Continuation to DBUtil. upsert
 * runs the interface's default upsert inside one transaction, so whatever that default does with
 * the database commits or rolls back as one unit. Reads map each row column by column and keep SQL
 * NULL as null for every field.
 */
package app.alarm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorbevel.best_ringtone.free2017.data.model.Suggestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestionDaoImpl implements SuggestionDao {
  private final RoomDatabase __db;

  // Insert-or-replace over all seven columns, so a row that collides on a unique key is
  // overwritten.
  private final EntityInsertAdapter<Suggestion> __insertAdapterOfSuggestion;

  // Deletes by index only, ignoring the entity's other fields.
  private final EntityDeleteOrUpdateAdapter<Suggestion> __deleteAdapterOfSuggestion;

  // Sets all seven columns of the row whose index matches. OR ABORT stops the statement if the new
  // values break a constraint.
  private final EntityDeleteOrUpdateAdapter<Suggestion> __updateAdapterOfSuggestion;

  public SuggestionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSuggestion = new EntityInsertAdapter<Suggestion>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Suggestion entity) {
        // Boxed fields bind NULL when absent. index, time and ringtoneCount are bound as longs and
        // the text fields as text.
        if (entity.getIndex() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIndex());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getSearchkey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSearchkey());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTime());
        }
        if (entity.getRingtoneCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRingtoneCount());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Suggestion` (`index`,`id`,`name`,`searchkey`,`type`,`time`,`ringtoneCount`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfSuggestion = new EntityDeleteOrUpdateAdapter<Suggestion>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Suggestion entity) {
        if (entity.getIndex() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIndex());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Suggestion` WHERE `index` = ?";
      }
    };
    this.__updateAdapterOfSuggestion = new EntityDeleteOrUpdateAdapter<Suggestion>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Suggestion entity) {
        if (entity.getIndex() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIndex());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getSearchkey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSearchkey());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
        if (entity.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTime());
        }
        if (entity.getRingtoneCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRingtoneCount());
        }
        // Placeholder 8 repeats the index for the WHERE clause. Because the index is also written
        // back at placeholder 1, the row keeps its key; with a null index, index = NULL matches no
        // row and nothing changes.
        if (entity.getIndex() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getIndex());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Suggestion` SET `index` = ?,`id` = ?,`name` = ?,`searchkey` = ?,`type` = ?,`time` = ?,`ringtoneCount` = ? WHERE `index` = ?";
      }
    };
  }

  // Returns an empty list because every column maps to a String, Integer or Long and no type
  // converters are involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Unit __insertSuggestion(final Suggestion entity,
      final SQLiteConnection _connection) {
    __insertAdapterOfSuggestion.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit __deleteSuggestion(final Suggestion entity,
      final SQLiteConnection _connection) {
    __deleteAdapterOfSuggestion.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  // Calls the default upsert held in SuggestionDao.DefaultImpls with this DAO as receiver, so any
  // DAO calls that default makes run against these methods.
  private Object __upsertDefault(final String searchkey, final String name, final String type,
      final String defaultType, final long time, final int ringtoneCount,
      final Continuation $completion) {
    return SuggestionDao.DefaultImpls.upsert(this, searchkey, name, type, defaultType, time, ringtoneCount, $completion);
  }

  @Override
  public Object getTopSuggestions(final Continuation<? super List<Suggestion>> $completion) {
    // Newest first by time, at most 8 rows. SQLite treats NULL as smaller than any value, so rows
    // with a NULL time sort after all others here.
    final String _sql = "SELECT * FROM Suggestion ORDER BY time DESC LIMIT 8";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSearchkey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "searchkey");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfRingtoneCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneCount");
        final List<Suggestion> _result = new ArrayList<Suggestion>();
        while (_stmt.step()) {
          final Suggestion _item;
          final Integer _tmpIndex;
          // Nullable integer columns are read as long and narrowed to Integer, while time stays a
          // Long.
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpSearchkey;
          if (_stmt.isNull(_columnIndexOfSearchkey)) {
            _tmpSearchkey = null;
          } else {
            _tmpSearchkey = _stmt.getText(_columnIndexOfSearchkey);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Long _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getLong(_columnIndexOfTime);
          }
          final Integer _tmpRingtoneCount;
          if (_stmt.isNull(_columnIndexOfRingtoneCount)) {
            _tmpRingtoneCount = null;
          } else {
            _tmpRingtoneCount = (int) (_stmt.getLong(_columnIndexOfRingtoneCount));
          }
          _item = new Suggestion(_tmpIndex,_tmpId,_tmpName,_tmpSearchkey,_tmpType,_tmpTime,_tmpRingtoneCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insert(final Suggestion entity, final Continuation<? super Unit> $completion) {
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertSuggestion(entity, _connection);
    }, $completion);
  }

  @Override
  public Object searchByName(final String name, final Continuation<? super List<Suggestion>> $completion) {
    // The bound name is wrapped in % wildcards, so rock matches Hard Rock Hits because SQLite LIKE
    // ignores ASCII case. A null name makes the whole pattern NULL, which matches nothing, and any
    // % or _ inside name still acts as a wildcard.
    final String _sql = "SELECT * FROM Suggestion WHERE name LIKE '%' || ? || '%'";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSearchkey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "searchkey");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfRingtoneCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneCount");
        final List<Suggestion> _result = new ArrayList<Suggestion>();
        while (_stmt.step()) {
          final Suggestion _item;
          final Integer _tmpIndex;
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpSearchkey;
          if (_stmt.isNull(_columnIndexOfSearchkey)) {
            _tmpSearchkey = null;
          } else {
            _tmpSearchkey = _stmt.getText(_columnIndexOfSearchkey);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Long _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getLong(_columnIndexOfTime);
          }
          final Integer _tmpRingtoneCount;
          if (_stmt.isNull(_columnIndexOfRingtoneCount)) {
            _tmpRingtoneCount = null;
          } else {
            _tmpRingtoneCount = (int) (_stmt.getLong(_columnIndexOfRingtoneCount));
          }
          _item = new Suggestion(_tmpIndex,_tmpId,_tmpName,_tmpSearchkey,_tmpType,_tmpTime,_tmpRingtoneCount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(final String searchkey, final String name, final String type,
      final String defaultType, final long time, final int ringtoneCount,
      final Continuation<? super Unit> $completion) {
    // performInTransactionSuspending opens the transaction and gives the block its own
    // continuation __cont, which must be passed on rather than the outer $completion.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      return __upsertDefault(searchkey, name, type, defaultType, time, ringtoneCount, __cont);
    }, $completion);
  }

  @Override
  public Object delete(final Suggestion suggestion,
      final Continuation<? super Unit> $completion) {
    // A null suggestion throws a NullPointerException before the delete is scheduled.
    suggestion.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __deleteSuggestion(suggestion, _connection);
    }, $completion);
  }

  @Override
  public Object updateBySearchkey(final String searchkey, final String name, final String type,
      final String defaultType, final long time, final int ringtoneCount,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The CASE keeps a row's type when it equals defaultType and otherwise overwrites it with
      // type. For example, with defaultType X, a stored X stays X and a stored Y becomes the new
      // type. A stored NULL fails the comparison, so it also takes the new type.
      final String _sql = "UPDATE Suggestion SET name = ?, type = CASE WHEN type = ? THEN type ELSE ? END, time = ?, ringtoneCount = ? WHERE searchkey = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments bind in placeholder order, not parameter order: defaultType goes to slot 2 and
        // type to slot 3.
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        if (defaultType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, defaultType);
        }
        _argIndex = 3;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, ringtoneCount);
        _argIndex = 6;
        // A null searchkey binds NULL, and searchkey = NULL matches no row.
        if (searchkey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, searchkey);
        }
        _stmt.step();
        // Returns the changed-row count that the same connection reports after the update; it is 0
        // when no row has that searchkey.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
