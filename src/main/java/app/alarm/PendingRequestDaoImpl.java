/*
 * Persists queued requests as rows of pending_request_rings, each with an int id, a request JSON
 * string and a long createdAt. Every method is a Kotlin suspend function seen from Java: it takes
 * a Continuation, passes its block to DBUtil.performSuspending and returns whatever that call
 * returns. Inserts go through one adapter built in the constructor. Deletes and reads prepare
 * their SQL on each call and close the statement in finally.
 */
package app.alarm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorbevel.best_ringtone.free2017.data.model.PendingRequestRingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingRequestDaoImpl implements PendingRequestDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PendingRequestRingEntity> __insertAdapterOfPendingRequestRingEntity;

  public PendingRequestDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPendingRequestRingEntity = new EntityInsertAdapter<PendingRequestRingEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PendingRequestRingEntity entity) {
        // id and createdAt are primitives and are bound directly; only requestJson can be null.
        statement.bindLong(1, entity.getId());
        if (entity.getRequestJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRequestJson());
        }
        statement.bindLong(3, entity.getCreatedAt());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0. For example, id 0 is sent as NULL while
        // id 7 is written as 7 and replaces any row that collides with it.
        return "INSERT OR REPLACE INTO `pending_request_rings` (`id`,`requestJson`,`createdAt`) VALUES (nullif(?, 0),?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Unit __insertPendingRequestRingEntity(
      final PendingRequestRingEntity entity, final SQLiteConnection _connection) {
    __insertAdapterOfPendingRequestRingEntity.insert(_connection, entity);
    // Unit.INSTANCE is the value the suspending insert completes with.
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM pending_request_rings WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insert(final PendingRequestRingEntity entity,
      final Continuation<? super Unit> $completion) {
    // A null entity throws a NullPointerException before the suspending work is scheduled.
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertPendingRequestRingEntity(entity, _connection);
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<PendingRequestRingEntity>> $completion) {
    // Ascending createdAt puts the oldest rows first; for example, createdAt values 300, 100 and
    // 200 come back as 100, 200, 300.
    final String _sql = "SELECT * FROM pending_request_rings ORDER BY createdAt ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRequestJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestJson");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<PendingRequestRingEntity> _result = new ArrayList<PendingRequestRingEntity>();
        while (_stmt.step()) {
          final PendingRequestRingEntity _item;
          final int _tmpId;
          // The id column is read as a long and narrowed to the entity's int id.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpRequestJson;
          if (_stmt.isNull(_columnIndexOfRequestJson)) {
            _tmpRequestJson = null;
          } else {
            _tmpRequestJson = _stmt.getText(_columnIndexOfRequestJson);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _item = new PendingRequestRingEntity(_tmpId,_tmpRequestJson,_tmpCreatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
