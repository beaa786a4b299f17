/*
 * Stores and reads purchased-song rows in the purchased_songs table through a Room database, with
 * every method handing its SQL work to DBUtil.performSuspending so results arrive through a
 * coroutine continuation. The insert adapter built in the constructor binds an entity's three
 * fields in column order and is reused by insert. getUnsyncedSongs and updateSyncStatus work as a
 * pair: a caller lists the rows still marked 0 and then changes each row's status by songId.
 */
package app.billing.db;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.billing.db.PurchasedSong;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasedSongDaoImpl implements PurchasedSongDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PurchasedSong> __insertAdapterOfPurchasedSong;

  public PurchasedSongDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 3 must match the column order in the INSERT text returned by
    // createQuery; a null songId is bound as SQL NULL.
    this.__insertAdapterOfPurchasedSong = new EntityInsertAdapter<PurchasedSong>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PurchasedSong entity) {
        if (entity.getSongId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSongId());
        }
        statement.bindLong(2, entity.getPurchaseTime());
        statement.bindLong(3, entity.getSyncStatus());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // one is written in its place, so inserting the same song twice leaves one row.
        return "INSERT OR REPLACE INTO `purchased_songs` (`songId`,`purchaseTime`,`syncStatus`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object insert(final PurchasedSong song, final Continuation<? super Unit> $continuation) {
    // The flags mean a write (not read-only) run inside a transaction; the result is Unit once the
    // row is written.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      PurchasedSongDaoImpl.this.__insertAdapterOfPurchasedSong.insert(_connection, song);
      return Unit.INSTANCE;
    }, $continuation);
  }

  @Override
  public Object getUnsyncedSongs(final Continuation<? super List<PurchasedSong>> $continuation) {
    // Only rows with syncStatus 0 and a non-empty songId come back; a NULL songId also fails the
    // test, since NULL != '' is not true in SQL.
    final String _sql = "SELECT * FROM purchased_songs WHERE songId != '' AND syncStatus = 0";
    return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per call, and a missing column throws
        // instead of reading the wrong field.
        final int _columnIndexOfSongId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songId");
        final int _columnIndexOfPurchaseTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purchaseTime");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<PurchasedSong> _result = new ArrayList<PurchasedSong>();
        while (_stmt.step()) {
          final PurchasedSong _item;
          final String _tmpSongId;
          if (_stmt.isNull(_columnIndexOfSongId)) {
            _tmpSongId = null;
          } else {
            _tmpSongId = _stmt.getText(_columnIndexOfSongId);
          }
          final long _tmpPurchaseTime;
          _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime);
          final int _tmpSyncStatus;
          // The stored 64-bit value is narrowed to int.
          _tmpSyncStatus = (int) (_stmt.getLong(_columnIndexOfSyncStatus));
          _item = new PurchasedSong(_tmpSongId,_tmpPurchaseTime,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close();
      }
    }, $continuation);
  }

  @Override
  public Object updateSyncStatus(final String songId, final int status,
      final Continuation<? super Unit> $continuation) {
    final String _sql = "UPDATE purchased_songs SET syncStatus = ? WHERE songId = ?";
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // A NULL binding makes the WHERE test never true, so a null songId updates no row; an
        // unknown songId likewise changes nothing and raises no error.
        if (songId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, songId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are needed for these columns.
    return Collections.emptyList();
  }
}
