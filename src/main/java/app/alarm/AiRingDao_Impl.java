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

import com.lorbevel.best_ringtone.free2017.data.model.AiRingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for AiRingEntity. Every method suspends through DBUtil.performSuspending and takes a
 * Continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AiRingDao_Impl implements AiRingDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AiRingEntity> __insertAdapterOfAiRingEntity;

  public AiRingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAiRingEntity = new EntityInsertAdapter<AiRingEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AiRingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getUrl());
        statement.bindText(4, entity.getFile());
        statement.bindText(5, entity.getHashtag1());
        statement.bindText(6, entity.getHashtag2());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AiRingEntity` (`id`,`name`,`url`,`file`,`hashtag1`,`hashtag2`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Unit __insertAiRingEntity(final AiRingEntity entity,
      final SQLiteConnection _connection) {
    __insertAdapterOfAiRingEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  @Override
  public Object insert(final AiRingEntity entity, final Continuation<? super Unit> $completion) {
    entity.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAiRingEntity(entity, _connection);
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<AiRingEntity>> $completion) {
    final String _sql = "SELECT * FROM AiRingEntity ORDER BY id DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file");
        final int _columnIndexOfHashtag1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtag1");
        final int _columnIndexOfHashtag2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtag2");
        final List<AiRingEntity> _result = new ArrayList<AiRingEntity>();
        while (_stmt.step()) {
          _result.add(new AiRingEntity((int) (_stmt.getLong(_columnIndexOfId)),
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfUrl),
              _stmt.getText(_columnIndexOfFile), _stmt.getText(_columnIndexOfHashtag1),
              _stmt.getText(_columnIndexOfHashtag2)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
