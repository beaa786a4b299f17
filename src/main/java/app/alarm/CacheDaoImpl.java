/*
 * Stores CacheModel rows in the CacheModel table, where id, data, last_updated and expired are all
 * text. Writes go through two adapters built once in the constructor: an insert-or-replace adapter
 * that binds all four columns, and a delete adapter that binds only the id. Every public method
 * runs through DBUtil.performBlocking on the RoomDatabase, so it blocks the calling thread until
 * done. Reads ask for a read-only connection and writes for a transaction. Reads map each row back
 * to a CacheModel column by column, turning SQL NULL into a null field.
 */
package app.alarm;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorbevel.best_ringtone.free2017.data.model.CacheModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDaoImpl extends CacheDao {
  // Database that supplies the connection for every query and adapter call below.
  private final RoomDatabase __db;

  // Binds id, data, last_updated and expired to placeholders 1 to 4 in that order. A row that
  // collides on a unique key is replaced rather than duplicated.
  private final EntityInsertAdapter<CacheModel> __insertAdapterOfCacheModel;

  // Matches on id alone; the entity's other fields play no part in which row is deleted.
  private final EntityDeleteOrUpdateAdapter<CacheModel> __deleteAdapterOfCacheModel;

  public CacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCacheModel = new EntityInsertAdapter<CacheModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CacheModel entity) {
        // Each nullable getter maps to bindNull, so a null field is stored as SQL NULL rather than
        // failing the bind.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getData());
        }
        if (entity.getLastUpdated() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLastUpdated());
        }
        if (entity.getExpired() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getExpired());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CacheModel` (`id`,`data`,`last_updated`,`expired`) VALUES (?,?,?,?)";
      }
    };
    this.__deleteAdapterOfCacheModel = new EntityDeleteOrUpdateAdapter<CacheModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CacheModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CacheModel` WHERE `id` = ?";
      }
    };
  }

  // Returns an empty list because every column maps directly to a String and no type converters
  // are involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // handleMultiple runs the id-based delete once per array element. The null return only satisfies
  // the block's need to yield a value.
  private Object __deleteArrayOfCacheModel(final CacheModel[] p0,
      final SQLiteConnection _connection) {
    __deleteAdapterOfCacheModel.handleMultiple(_connection, p0);
    return null;
  }

  private Object __deleteListOfCacheModel(final List p0,
      final SQLiteConnection _connection) {
    __deleteAdapterOfCacheModel.handleMultiple(_connection, p0);
    return null;
  }

  // Inserts every element with the adapter's replace behaviour, so re-inserting an existing key
  // overwrites that row.
  private Object __insertArrayOfCacheModel(final CacheModel[] p0,
      final SQLiteConnection _connection) {
    __insertAdapterOfCacheModel.insert(_connection, p0);
    return null;
  }

  @Override
  public void delete(final List<CacheModel> argument) {
    // Forces a NullPointerException on a null list before any database work starts.
    argument.getClass();
    // The flags ask for a writable connection inside a transaction, so the deletes of one call
    // succeed or fail together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __deleteListOfCacheModel(argument, _connection);
    });
  }

  @Override
  public void delete(final CacheModel... argument) {
    argument.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __deleteArrayOfCacheModel(argument, _connection);
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every row with no arguments. The finally block closes the statement even when step
      // throws.
      final String _sql = "DELETE FROM CacheModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public CacheModel getById(final String id) {
    // LIMIT 1 returns at most the first matching row.
    final String _sql = "SELECT * FROM CacheModel WHERE id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and since id = NULL is never true in SQL, such a lookup finds no
        // row and returns null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Column positions are looked up by name from the prepared SELECT *, so the mapping does
        // not depend on column order. A missing column throws instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_updated");
        final int _columnIndexOfExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expired");
        final CacheModel _result;
        // step returns false when nothing matched, which yields a null result rather than an
        // exception.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpData;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData);
          }
          final String _tmpLastUpdated;
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _stmt.getText(_columnIndexOfLastUpdated);
          }
          final String _tmpExpired;
          if (_stmt.isNull(_columnIndexOfExpired)) {
            _tmpExpired = null;
          } else {
            _tmpExpired = _stmt.getText(_columnIndexOfExpired);
          }
          _result = new CacheModel(_tmpId,_tmpData,_tmpLastUpdated,_tmpExpired);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insert(final CacheModel... argument) {
    // Rejects a null varargs array with a NullPointerException before opening a transaction.
    argument.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertArrayOfCacheModel(argument, _connection);
    });
  }

  @Override
  public List<CacheModel> getAll() {
    // The query has no ORDER BY, so callers must not rely on the order of the returned list.
    final String _sql = "SELECT * FROM CacheModel";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_updated");
        final int _columnIndexOfExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expired");
        // An empty table yields an empty list, never null.
        final List<CacheModel> _result = new ArrayList<CacheModel>();
        while (_stmt.step()) {
          final CacheModel _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpData;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData);
          }
          final String _tmpLastUpdated;
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmpLastUpdated = null;
          } else {
            _tmpLastUpdated = _stmt.getText(_columnIndexOfLastUpdated);
          }
          final String _tmpExpired;
          if (_stmt.isNull(_columnIndexOfExpired)) {
            _tmpExpired = null;
          } else {
            _tmpExpired = _stmt.getText(_columnIndexOfExpired);
          }
          _item = new CacheModel(_tmpId,_tmpData,_tmpLastUpdated,_tmpExpired);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
