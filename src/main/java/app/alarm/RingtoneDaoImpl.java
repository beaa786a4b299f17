/*
 * Maps Ringtone objects to and from rows of the `Ringtone` table in a RoomDatabase, as the
 * implementation of RingtoneDao. The constructor builds four statement adapters once: an insert
 * that ignores conflicts, a delete by id, an update-or-replace by id, and an upsert that tries an
 * insert and falls back to an update. Write methods hand one of these adapters a connection inside
 * a writable transaction. Read methods either run one query as a suspending call, or wrap it in a
 * Flow that reruns whenever the `Ringtone` table changes. Every bind and every row read use the
 * same 24 columns, so adding a column means editing every SQL string, every full bind and all
 * three row-mapping loops together.
 */
package app.alarm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and set in the constructor. Per-call state, such as the prepared statement
 * and the result list, lives inside the lambdas passed to DBUtil or FlowUtil, and each of those
 * lambdas closes its statement itself.
 */
public final class RingtoneDaoImpl implements RingtoneDao {
  /**
   * Supplies the connection for every method. FlowUtil also receives it, so the flows are told
   * about writes to `Ringtone` made through this same database, including the writes made by this
   * class.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that would break a constraint, such as a duplicate key, is
   * skipped without an error and leaves the table unchanged.
   */
  private final EntityInsertAdapter<Ringtone> __insertAdapterOfRingtone;

  /**
   * Matches on `id` alone. The other fields of the passed Ringtone play no part in choosing the
   * row to delete.
   */
  private final EntityDeleteOrUpdateAdapter<Ringtone> __deleteAdapterOfRingtone;

  /**
   * Rewrites all 24 columns of the row whose `id` matches. It uses the OR REPLACE conflict policy,
   * unlike the update half of the upsert adapter.
   */
  private final EntityDeleteOrUpdateAdapter<Ringtone> __updateAdapterOfRingtone;

  /**
   * Combines a plain INSERT with a plain UPDATE, so one call can create a missing row or overwrite
   * an existing one.
   */
  private final EntityUpsertAdapter<Ringtone> __upsertAdapterOfRingtone;

  /**
   * Builds each adapter before any method can use it. In each adapter, createQuery supplies the
   * SQL and bind supplies the values, so the number of `?` placeholders must always equal the
   * highest bind index: 24 for the inserts and 25 for the updates.
   */
  public RingtoneDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert used by no-conflict writes. Its bind runs once per entity handed to it, on a
    // statement prepared from createQuery.
    this.__insertAdapterOfRingtone = new EntityInsertAdapter<Ringtone>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Ringtone entity) {
        // Bind indexes are 1-based and follow the column list in createQuery: index 1 is `id` and
        // index 24 is `ringtoneVip`. A null id binds SQL NULL; whether the row is then kept
        // depends on the table's constraints, and OR IGNORE drops a failing row silently.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPath());
        }
        // Nullable Booleans are stored as integers: true becomes 1, false becomes 0, and null
        // becomes SQL NULL, so all three states survive. The read loops reverse this, with any
        // nonzero value read back as true.
        final Integer _tmp = entity.isOnline() == null ? null : (entity.isOnline() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStatus());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFile());
        }
        // countDown is a Long and is bound at full 64-bit width. The read loops also keep it as a
        // Long, so its whole range round-trips.
        if (entity.getCountDown() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountDown());
        }
        // like, code, index, count, duration, currentPosition and loadingTime are bound through
        // bindLong. The Integer fields among them are widened here, and the readers narrow them
        // back to int.
        if (entity.getLike() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLike());
        }
        if (entity.getCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCode());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getIndex());
        }
        final Integer _tmp_1 = entity.isFavorite() == null ? null : (entity.isFavorite() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        if (entity.getCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCount());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDuration());
        }
        if (entity.getCurrentPosition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCurrentPosition());
        }
        if (entity.getLoadingTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLoadingTime());
        }
        final Integer _tmp_2 = entity.isLoading() == null ? null : (entity.isLoading() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        final Integer _tmp_3 = entity.isRequestedRing() == null ? null : (entity.isRequestedRing() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatedDate());
        }
        if (entity.getHometype() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHometype());
        }
        if (entity.getDatatype() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDatatype());
        }
        // isRecentPlay is a primitive boolean, so it always binds 0 or 1 and never NULL. The
        // recent-play queries select on `isRecentPlay = 1`.
        final int _tmp_4 = entity.isRecentPlay() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        if (entity.getHashtagName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getHashtagName());
        }
        // ringtoneVip is a primitive int, so it is always bound and is never NULL.
        statement.bindLong(24, entity.getRingtoneVip());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Lists 24 columns and 24 placeholders in the same order as the bind indexes above. Every
        // name is back-quoted because some of them, such as `index`, are SQL keywords and could
        // not appear bare.
        return "INSERT OR IGNORE INTO `Ringtone` (`id`,`name`,`url`,`path`,`isOnline`,`status`,`file`,`countDown`,`like`,`code`,`index`,`isFavorite`,`count`,`duration`,`currentPosition`,`loadingTime`,`isLoading`,`isRequestedRing`,`createdDate`,`hometype`,`datatype`,`isRecentPlay`,`hashtagName`,`ringtoneVip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Only position 1 is bound. For a Ringtone whose id is null, the comparison `id = NULL` is
    // never true in SQL, so nothing is deleted and no error is raised.
    this.__deleteAdapterOfRingtone = new EntityDeleteOrUpdateAdapter<Ringtone>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Ringtone entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // handle runs this statement once per entity and reports how many rows were removed.
        // deleteWithConnection discards that count.
        return "DELETE FROM `Ringtone` WHERE `id` = ?";
      }
    };
    // OR REPLACE means that if the new values break a uniqueness constraint held by a different
    // row, SQLite deletes that other row and then applies the update, instead of failing the
    // statement.
    this.__updateAdapterOfRingtone = new EntityDeleteOrUpdateAdapter<Ringtone>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Ringtone entity) {
        // Positions 1 to 24 are the SET values, in the same order as the insert. Position 25,
        // bound at the end, is the WHERE key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPath());
        }
        final Integer _tmp = entity.isOnline() == null ? null : (entity.isOnline() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStatus());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFile());
        }
        if (entity.getCountDown() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountDown());
        }
        if (entity.getLike() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLike());
        }
        if (entity.getCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCode());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getIndex());
        }
        final Integer _tmp_1 = entity.isFavorite() == null ? null : (entity.isFavorite() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        if (entity.getCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCount());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDuration());
        }
        if (entity.getCurrentPosition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCurrentPosition());
        }
        if (entity.getLoadingTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLoadingTime());
        }
        final Integer _tmp_2 = entity.isLoading() == null ? null : (entity.isLoading() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        final Integer _tmp_3 = entity.isRequestedRing() == null ? null : (entity.isRequestedRing() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatedDate());
        }
        if (entity.getHometype() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHometype());
        }
        if (entity.getDatatype() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDatatype());
        }
        // As in the insert, isRecentPlay and ringtoneVip bind unconditionally because they are
        // primitives.
        final int _tmp_4 = entity.isRecentPlay() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        if (entity.getHashtagName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getHashtagName());
        }
        statement.bindLong(24, entity.getRingtoneVip());
        // The id is bound a second time, at position 25, for the WHERE clause. Because `id` is
        // also SET to that same value, the matched row keeps its key. An object whose id is not
        // stored matches no row and changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Has 25 placeholders: 24 in SET plus one in WHERE. Its conflict policy can remove other
        // rows, as described at the field.
        return "UPDATE OR REPLACE `Ringtone` SET `id` = ?,`name` = ?,`url` = ?,`path` = ?,`isOnline` = ?,`status` = ?,`file` = ?,`countDown` = ?,`like` = ?,`code` = ?,`index` = ?,`isFavorite` = ?,`count` = ?,`duration` = ?,`currentPosition` = ?,`loadingTime` = ?,`isLoading` = ?,`isRequestedRing` = ?,`createdDate` = ?,`hometype` = ?,`datatype` = ?,`isRecentPlay` = ?,`hashtagName` = ?,`ringtoneVip` = ? WHERE `id` = ?";
      }
    };
    // EntityUpsertAdapter receives an insert adapter and an update adapter. It runs the insert
    // first and, if the insert fails on a uniqueness conflict, runs the update for the same entity
    // instead. A new id therefore creates a row, and an existing id has its row overwritten.
    this.__upsertAdapterOfRingtone = new EntityUpsertAdapter<Ringtone>(new EntityInsertAdapter<Ringtone>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Ringtone entity) {
        // Binds the same 24 values as the plain insert. The two upsert halves must write identical
        // data, otherwise a row's contents would depend on whether it already existed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPath());
        }
        final Integer _tmp = entity.isOnline() == null ? null : (entity.isOnline() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStatus());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFile());
        }
        if (entity.getCountDown() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountDown());
        }
        if (entity.getLike() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLike());
        }
        if (entity.getCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCode());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getIndex());
        }
        final Integer _tmp_1 = entity.isFavorite() == null ? null : (entity.isFavorite() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        if (entity.getCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCount());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDuration());
        }
        if (entity.getCurrentPosition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCurrentPosition());
        }
        if (entity.getLoadingTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLoadingTime());
        }
        final Integer _tmp_2 = entity.isLoading() == null ? null : (entity.isLoading() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        final Integer _tmp_3 = entity.isRequestedRing() == null ? null : (entity.isRequestedRing() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatedDate());
        }
        if (entity.getHometype() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHometype());
        }
        if (entity.getDatatype() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDatatype());
        }
        final int _tmp_4 = entity.isRecentPlay() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        if (entity.getHashtagName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getHashtagName());
        }
        statement.bindLong(24, entity.getRingtoneVip());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // This is a plain INSERT with no OR clause, so a conflict raises an error. That error is
        // what makes the upsert adapter switch to the update; OR IGNORE here would swallow the
        // conflict and the update would never run.
        return "INSERT INTO `Ringtone` (`id`,`name`,`url`,`path`,`isOnline`,`status`,`file`,`countDown`,`like`,`code`,`index`,`isFavorite`,`count`,`duration`,`currentPosition`,`loadingTime`,`isLoading`,`isRequestedRing`,`createdDate`,`hometype`,`datatype`,`isRecentPlay`,`hashtagName`,`ringtoneVip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<Ringtone>() {
      // The update half of the upsert. It binds the same 25 positions as
      // __updateAdapterOfRingtone.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Ringtone entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        if (entity.getPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPath());
        }
        final Integer _tmp = entity.isOnline() == null ? null : (entity.isOnline() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getStatus());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFile());
        }
        if (entity.getCountDown() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCountDown());
        }
        if (entity.getLike() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLike());
        }
        if (entity.getCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCode());
        }
        if (entity.getIndex() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getIndex());
        }
        final Integer _tmp_1 = entity.isFavorite() == null ? null : (entity.isFavorite() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        if (entity.getCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCount());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDuration());
        }
        if (entity.getCurrentPosition() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCurrentPosition());
        }
        if (entity.getLoadingTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLoadingTime());
        }
        final Integer _tmp_2 = entity.isLoading() == null ? null : (entity.isLoading() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        final Integer _tmp_3 = entity.isRequestedRing() == null ? null : (entity.isRequestedRing() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_3);
        }
        if (entity.getCreatedDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getCreatedDate());
        }
        if (entity.getHometype() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getHometype());
        }
        if (entity.getDatatype() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getDatatype());
        }
        final int _tmp_4 = entity.isRecentPlay() ? 1 : 0;
        statement.bindLong(22, _tmp_4);
        if (entity.getHashtagName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getHashtagName());
        }
        statement.bindLong(24, entity.getRingtoneVip());
        // Binds the WHERE key last, at position 25, the same way as the standalone update.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // A plain UPDATE, without the OR REPLACE of __updateAdapterOfRingtone. During an upsert, a
        // conflict on another unique column therefore makes the call fail instead of deleting the
        // other row.
        return "UPDATE `Ringtone` SET `id` = ?,`name` = ?,`url` = ?,`path` = ?,`isOnline` = ?,`status` = ?,`file` = ?,`countDown` = ?,`like` = ?,`code` = ?,`index` = ?,`isFavorite` = ?,`count` = ?,`duration` = ?,`currentPosition` = ?,`loadingTime` = ?,`isLoading` = ?,`isRequestedRing` = ?,`createdDate` = ?,`hometype` = ?,`datatype` = ?,`isRecentPlay` = ?,`hashtagName` = ?,`ringtoneVip` = ? WHERE `id` = ?";
      }
    });
  }

  /**
   * Returns the row count reported by handle: the number of rows whose `id` equals alarm's id.
   * That count is 0 when no row matches or when the id is null. The sum starting from 0 simply
   * carries this single count.
   */
  private Integer updateWithConnection(final Ringtone alarm, final SQLiteConnection _connection) {
    int _result = 0;
    _result += this.__updateAdapterOfRingtone.handle(_connection, alarm);
    return _result;
  }

  /**
   * Returns Unit.INSTANCE because the DAO method is a Kotlin suspend function with no result. The
   * upsert adapter itself reports nothing back.
   */
  private Unit upsertWithConnection(final Ringtone obj, final SQLiteConnection _connection) {
    this.__upsertAdapterOfRingtone.upsert(_connection, obj);
    return Unit.INSTANCE;
  }

  /**
   * Returns an empty list because every column is a String, a number or a boolean converted inline
   * in this class, so no type converter classes have to be supplied to build this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Whether a row was removed is not reported to the caller. A Ringtone with no stored match
   * completes normally.
   */
  private Unit deleteWithConnection(final Ringtone ringtone, final SQLiteConnection _connection) {
    this.__deleteAdapterOfRingtone.handle(_connection, ringtone);
    return Unit.INSTANCE;
  }

  /**
   * The null check throws before any database work, so a null argument fails on the calling side
   * rather than inside a transaction. The arguments false and true ask for a writable connection
   * inside a transaction. As with any suspend call, the return value is either the result or the
   * suspension marker.
   */
  @Override
  public Object deleteRingtone(final Ringtone ringtone, final Continuation<? super Unit> $completion) {
    if (ringtone == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.deleteWithConnection(ringtone, _connection);
    }, $completion);
  }

  /**
   * There is no WHERE clause, so every row gets isFavorite = 0, including rows where it was NULL.
   * Afterwards getFavoriteCount returns 0, getFavoriteRingtones returns an empty list, and
   * observeFavoriteCount emits 0.
   */
  @Override
  public Object clearFavorites(final Continuation<? super Unit> $completion) {
    // Runs as a write in a transaction. The cast to Boolean only boxes the same value, so it
    // behaves like the true passed by the other write methods.
    return DBUtil.performSuspending(__db, false, (Boolean)true, (_connection) -> {
      final String _sql = "UPDATE Ringtone SET isFavorite = 0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // step executes the UPDATE. Its boolean result is ignored because an UPDATE returns no
        // rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closes the statement in finally, so it is released even when step throws, for example on
        // a locked or read-only database.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Counts the rows with this id that are marked as recently played. A result of 0 means the id is
   * unknown or the row is not flagged.
   */
  @Override
  public Object getRecentPlayCount(final String id,
      final Continuation<? super Integer> $completion) {
    // The SQL text is built outside the lambda; only the id is bound each time the lambda runs.
    final String _sql = "SELECT count(*) from Ringtone where id = ? AND isRecentPlay = 1";
    // The arguments true and false ask for a read-only connection with no transaction, which is
    // enough for a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and `id = NULL` matches nothing, so the count is 0 rather than an
        // error.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final Integer _result;
        // COUNT(*) always yields exactly one row, even when nothing matches, so step returns true
        // and the value is 0 or more. For example, two rows with this id, one with isRecentPlay 1
        // and one with 0, give 1.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            // The cast to int keeps only the low 32 bits of the 64-bit count.
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Emits the number of rows whose isOnline is exactly 0. Rows with a NULL isOnline are not
   * counted, because NULL = 0 is not true in SQL.
   */
  @Override
  public Flow<Integer> observeOfflineCount() {
    final String _sql = "SELECT COUNT(*) FROM Ringtone WHERE isOnline = 0";
    // The false argument means the query runs without a transaction. The table array tells
    // FlowUtil which table to watch, and each write to `Ringtone` makes the lambda run again and
    // emit a fresh count.
    return FlowUtil.createFlow(__db, false, new String[] {"Ringtone"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // Follows the same single-row pattern as the suspending counts, so the emitted value is 0
        // or more.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Each rerun prepares and closes its own statement, so there is no statement shared
        // between emissions.
        _stmt.close();
      }
    });
  }

  /**
   * Counts the rows with this id whose isOnline is exactly 0. A NULL isOnline does not count.
   */
  @Override
  public Object getOfflineCount(final String id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) from Ringtone where id = ? AND isOnline = 0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id yields 0, as in getRecentPlayCount.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Counts the rows with this id whose isFavorite is exactly 1.
   */
  @Override
  public Object getFavoriteCount(final String id, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) from Ringtone where id = ? AND isFavorite = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id yields 0, because the comparison with NULL never matches.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns every row whose isOnline is 0, as a new list. The list is empty, never null, when
   * nothing matches.
   */
  @Override
  public Object getOfflineRingtones(final Continuation<? super List<Ringtone>> $completion) {
    // There is no ORDER BY here, so the order of the returned list is whatever order SQLite
    // produces.
    final String _sql = "SELECT * from Ringtone where isOnline = 0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looks up column positions by name once, before the loop, so the mapping does not depend
        // on the column order of SELECT *. A column missing from the result throws immediately
        // instead of filling fields from the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfIsOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnline");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file");
        final int _columnIndexOfCountDown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countDown");
        final int _columnIndexOfLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "like");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCurrentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentPosition");
        final int _columnIndexOfLoadingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadingTime");
        final int _columnIndexOfIsLoading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoading");
        final int _columnIndexOfIsRequestedRing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRequestedRing");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfHometype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hometype");
        final int _columnIndexOfDatatype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datatype");
        final int _columnIndexOfIsRecentPlay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRecentPlay");
        final int _columnIndexOfHashtagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtagName");
        final int _columnIndexOfRingtoneVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneVip");
        // Starts an empty list that receives one new Ringtone per row, in the order the rows
        // arrive.
        final List<Ringtone> _result = new ArrayList<Ringtone>();
        // step returns false after the last row, which ends the loop. If no row matches, the empty
        // list is returned.
        while (_stmt.step()) {
          final Ringtone _item;
          // Builds each item with the no-argument constructor and setters. Every field is then
          // assigned from its column, overwriting any default the constructor set.
          _item = new Ringtone();
          final String _tmpId;
          // Checks each nullable column with isNull first, so SQL NULL becomes Java null instead
          // of an empty string or 0.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final Boolean _tmpIsOnline;
          final Integer _tmp;
          // Reads a Boolean column in two steps: NULL becomes null, and otherwise any nonzero
          // integer becomes true. So 0 reads as false, 1 as true and 5 as true.
          if (_stmt.isNull(_columnIndexOfIsOnline)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOnline));
          }
          if (_tmp == null) {
            _tmpIsOnline = null;
          } else {
            _tmpIsOnline = _tmp != 0;
          }
          _item.setOnline(_tmpIsOnline);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfFile);
          }
          _item.setFile(_tmpFile);
          // countDown, loadingTime and createdDate keep the full 64-bit value as Long. The Integer
          // fields below are narrowed with an int cast, so a stored 4294967297 would read back as
          // 1.
          final Long _tmpCountDown;
          if (_stmt.isNull(_columnIndexOfCountDown)) {
            _tmpCountDown = null;
          } else {
            _tmpCountDown = _stmt.getLong(_columnIndexOfCountDown);
          }
          _item.setCountDown(_tmpCountDown);
          final Integer _tmpLike;
          if (_stmt.isNull(_columnIndexOfLike)) {
            _tmpLike = null;
          } else {
            // Narrows the 64-bit value to int, keeping the low 32 bits, as for every Integer
            // column in this loop.
            _tmpLike = (int) (_stmt.getLong(_columnIndexOfLike));
          }
          _item.setLike(_tmpLike);
          final Integer _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = (int) (_stmt.getLong(_columnIndexOfCode));
          }
          _item.setCode(_tmpCode);
          final Integer _tmpIndex;
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          }
          _item.setIndex(_tmpIndex);
          final Boolean _tmpIsFavorite;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          }
          if (_tmp_1 == null) {
            _tmpIsFavorite = null;
          } else {
            _tmpIsFavorite = _tmp_1 != 0;
          }
          _item.setFavorite(_tmpIsFavorite);
          final Integer _tmpCount;
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          }
          _item.setCount(_tmpCount);
          final Integer _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          }
          _item.setDuration(_tmpDuration);
          final Integer _tmpCurrentPosition;
          if (_stmt.isNull(_columnIndexOfCurrentPosition)) {
            _tmpCurrentPosition = null;
          } else {
            _tmpCurrentPosition = (int) (_stmt.getLong(_columnIndexOfCurrentPosition));
          }
          _item.setCurrentPosition(_tmpCurrentPosition);
          final Long _tmpLoadingTime;
          if (_stmt.isNull(_columnIndexOfLoadingTime)) {
            _tmpLoadingTime = null;
          } else {
            _tmpLoadingTime = _stmt.getLong(_columnIndexOfLoadingTime);
          }
          _item.setLoadingTime(_tmpLoadingTime);
          final Boolean _tmpIsLoading;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLoading)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLoading));
          }
          if (_tmp_2 == null) {
            _tmpIsLoading = null;
          } else {
            _tmpIsLoading = _tmp_2 != 0;
          }
          _item.setLoading(_tmpIsLoading);
          final Boolean _tmpIsRequestedRing;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsRequestedRing)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsRequestedRing));
          }
          if (_tmp_3 == null) {
            _tmpIsRequestedRing = null;
          } else {
            _tmpIsRequestedRing = _tmp_3 != 0;
          }
          _item.setRequestedRing(_tmpIsRequestedRing);
          final Long _tmpCreatedDate;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmpHometype;
          if (_stmt.isNull(_columnIndexOfHometype)) {
            _tmpHometype = null;
          } else {
            _tmpHometype = _stmt.getText(_columnIndexOfHometype);
          }
          _item.setHometype(_tmpHometype);
          final String _tmpDatatype;
          if (_stmt.isNull(_columnIndexOfDatatype)) {
            _tmpDatatype = null;
          } else {
            _tmpDatatype = _stmt.getText(_columnIndexOfDatatype);
          }
          _item.setDatatype(_tmpDatatype);
          final boolean _tmpIsRecentPlay;
          final int _tmp_4;
          // Reads isRecentPlay without an isNull check because the field is primitive. SQLite
          // returns 0 for a NULL read as an integer, so a NULL here becomes false.
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRecentPlay));
          _tmpIsRecentPlay = _tmp_4 != 0;
          _item.setRecentPlay(_tmpIsRecentPlay);
          final String _tmpHashtagName;
          if (_stmt.isNull(_columnIndexOfHashtagName)) {
            _tmpHashtagName = null;
          } else {
            _tmpHashtagName = _stmt.getText(_columnIndexOfHashtagName);
          }
          _item.setHashtagName(_tmpHashtagName);
          final int _tmpRingtoneVip;
          // ringtoneVip is primitive too, so a NULL in the column reads as 0.
          _tmpRingtoneVip = (int) (_stmt.getLong(_columnIndexOfRingtoneVip));
          _item.setRingtoneVip(_tmpRingtoneVip);
          // Adds the item only after all 24 fields are set, so a row that throws partway through
          // never lands in the list.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement in finally, so it is released even if a column lookup or a setter
        // throws partway through the rows.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Emits the number of rows whose isFavorite is exactly 1. The binders only ever write 1, 0 or
   * NULL to that column.
   */
  @Override
  public Flow<Integer> observeFavoriteCount() {
    final String _sql = "SELECT COUNT(*) FROM Ringtone WHERE isFavorite = 1";
    // Reruns on every write to `Ringtone`, including clearFavorites, which makes it emit 0.
    return FlowUtil.createFlow(__db, false, new String[] {"Ringtone"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Selects rows with isRecentPlay = 1, newest createdDate first, at most 30. SQLite sorts NULL
   * below every number, so in descending order rows with a null createdDate come last and are the
   * first to fall past the limit. For example, 35 flagged rows, 5 of them with null dates, yield
   * the 30 dated ones.
   */
  @Override
  public Flow<List<Ringtone>> observeRecentPlays() {
    final String _sql = "SELECT * from Ringtone where isRecentPlay = 1 ORDER BY createdDate DESC LIMIT 30";
    // Emits a fresh list each time the `Ringtone` table changes, so an upsert that sets
    // isRecentPlay or changes createdDate reorders what observers see.
    return FlowUtil.createFlow(__db, false, new String[] {"Ringtone"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looks up columns by name once per run of the query, the same way as the other list
        // readers.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfIsOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnline");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file");
        final int _columnIndexOfCountDown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countDown");
        final int _columnIndexOfLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "like");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCurrentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentPosition");
        final int _columnIndexOfLoadingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadingTime");
        final int _columnIndexOfIsLoading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoading");
        final int _columnIndexOfIsRequestedRing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRequestedRing");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfHometype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hometype");
        final int _columnIndexOfDatatype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datatype");
        final int _columnIndexOfIsRecentPlay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRecentPlay");
        final int _columnIndexOfHashtagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtagName");
        final int _columnIndexOfRingtoneVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneVip");
        final List<Ringtone> _result = new ArrayList<Ringtone>();
        // Rows arrive already sorted and limited by the SQL, and the list keeps that order, so it
        // holds at most 30 items.
        while (_stmt.step()) {
          final Ringtone _item;
          _item = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final Boolean _tmpIsOnline;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsOnline)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOnline));
          }
          if (_tmp == null) {
            _tmpIsOnline = null;
          } else {
            _tmpIsOnline = _tmp != 0;
          }
          _item.setOnline(_tmpIsOnline);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfFile);
          }
          _item.setFile(_tmpFile);
          final Long _tmpCountDown;
          if (_stmt.isNull(_columnIndexOfCountDown)) {
            _tmpCountDown = null;
          } else {
            _tmpCountDown = _stmt.getLong(_columnIndexOfCountDown);
          }
          _item.setCountDown(_tmpCountDown);
          final Integer _tmpLike;
          if (_stmt.isNull(_columnIndexOfLike)) {
            _tmpLike = null;
          } else {
            _tmpLike = (int) (_stmt.getLong(_columnIndexOfLike));
          }
          _item.setLike(_tmpLike);
          final Integer _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = (int) (_stmt.getLong(_columnIndexOfCode));
          }
          _item.setCode(_tmpCode);
          final Integer _tmpIndex;
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          }
          _item.setIndex(_tmpIndex);
          final Boolean _tmpIsFavorite;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          }
          if (_tmp_1 == null) {
            _tmpIsFavorite = null;
          } else {
            _tmpIsFavorite = _tmp_1 != 0;
          }
          _item.setFavorite(_tmpIsFavorite);
          final Integer _tmpCount;
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          }
          _item.setCount(_tmpCount);
          final Integer _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          }
          _item.setDuration(_tmpDuration);
          final Integer _tmpCurrentPosition;
          if (_stmt.isNull(_columnIndexOfCurrentPosition)) {
            _tmpCurrentPosition = null;
          } else {
            _tmpCurrentPosition = (int) (_stmt.getLong(_columnIndexOfCurrentPosition));
          }
          _item.setCurrentPosition(_tmpCurrentPosition);
          final Long _tmpLoadingTime;
          if (_stmt.isNull(_columnIndexOfLoadingTime)) {
            _tmpLoadingTime = null;
          } else {
            _tmpLoadingTime = _stmt.getLong(_columnIndexOfLoadingTime);
          }
          _item.setLoadingTime(_tmpLoadingTime);
          final Boolean _tmpIsLoading;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLoading)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLoading));
          }
          if (_tmp_2 == null) {
            _tmpIsLoading = null;
          } else {
            _tmpIsLoading = _tmp_2 != 0;
          }
          _item.setLoading(_tmpIsLoading);
          final Boolean _tmpIsRequestedRing;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsRequestedRing)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsRequestedRing));
          }
          if (_tmp_3 == null) {
            _tmpIsRequestedRing = null;
          } else {
            _tmpIsRequestedRing = _tmp_3 != 0;
          }
          _item.setRequestedRing(_tmpIsRequestedRing);
          final Long _tmpCreatedDate;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmpHometype;
          if (_stmt.isNull(_columnIndexOfHometype)) {
            _tmpHometype = null;
          } else {
            _tmpHometype = _stmt.getText(_columnIndexOfHometype);
          }
          _item.setHometype(_tmpHometype);
          final String _tmpDatatype;
          if (_stmt.isNull(_columnIndexOfDatatype)) {
            _tmpDatatype = null;
          } else {
            _tmpDatatype = _stmt.getText(_columnIndexOfDatatype);
          }
          _item.setDatatype(_tmpDatatype);
          final boolean _tmpIsRecentPlay;
          final int _tmp_4;
          // Every row here matched `isRecentPlay = 1`, so this always yields true.
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRecentPlay));
          _tmpIsRecentPlay = _tmp_4 != 0;
          _item.setRecentPlay(_tmpIsRecentPlay);
          final String _tmpHashtagName;
          if (_stmt.isNull(_columnIndexOfHashtagName)) {
            _tmpHashtagName = null;
          } else {
            _tmpHashtagName = _stmt.getText(_columnIndexOfHashtagName);
          }
          _item.setHashtagName(_tmpHashtagName);
          final int _tmpRingtoneVip;
          _tmpRingtoneVip = (int) (_stmt.getLong(_columnIndexOfRingtoneVip));
          _item.setRingtoneVip(_tmpRingtoneVip);
          // Adds items in the sorted order, so index 0 holds the row with the largest createdDate.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Resolves to the count from updateWithConnection: the number of rows whose id matched. A
   * Ringtone whose id is not yet stored gives 0 and creates no row; upsertRingtone is the call
   * that also creates missing rows.
   */
  @Override
  public Object updateRingtone(final Ringtone alarm,
      final Continuation<? super Integer> $completion) {
    // The null check throws before the transaction starts, the same way as in deleteRingtone.
    if (alarm == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.updateWithConnection(alarm, _connection);
    }, $completion);
  }

  /**
   * Returns the rows whose isFavorite is exactly 1. After clearFavorites it returns an empty list
   * until some row is written with favorite true.
   */
  @Override
  public Object getFavoriteRingtones(final Continuation<? super List<Ringtone>> $completion) {
    // The filter here matches the one in observeFavoriteCount, so the size of this list equals the
    // latest count emitted there, read at the same moment.
    final String _sql = "SELECT * from Ringtone where isFavorite = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfIsOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnline");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file");
        final int _columnIndexOfCountDown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countDown");
        final int _columnIndexOfLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "like");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
        final int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCurrentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentPosition");
        final int _columnIndexOfLoadingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadingTime");
        final int _columnIndexOfIsLoading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLoading");
        final int _columnIndexOfIsRequestedRing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRequestedRing");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfHometype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hometype");
        final int _columnIndexOfDatatype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "datatype");
        final int _columnIndexOfIsRecentPlay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRecentPlay");
        final int _columnIndexOfHashtagName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtagName");
        final int _columnIndexOfRingtoneVip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneVip");
        final List<Ringtone> _result = new ArrayList<Ringtone>();
        while (_stmt.step()) {
          final Ringtone _item;
          _item = new Ringtone();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final Boolean _tmpIsOnline;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsOnline)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOnline));
          }
          if (_tmp == null) {
            _tmpIsOnline = null;
          } else {
            _tmpIsOnline = _tmp != 0;
          }
          _item.setOnline(_tmpIsOnline);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmpFile;
          if (_stmt.isNull(_columnIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _stmt.getText(_columnIndexOfFile);
          }
          _item.setFile(_tmpFile);
          final Long _tmpCountDown;
          if (_stmt.isNull(_columnIndexOfCountDown)) {
            _tmpCountDown = null;
          } else {
            _tmpCountDown = _stmt.getLong(_columnIndexOfCountDown);
          }
          _item.setCountDown(_tmpCountDown);
          final Integer _tmpLike;
          if (_stmt.isNull(_columnIndexOfLike)) {
            _tmpLike = null;
          } else {
            _tmpLike = (int) (_stmt.getLong(_columnIndexOfLike));
          }
          _item.setLike(_tmpLike);
          final Integer _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = (int) (_stmt.getLong(_columnIndexOfCode));
          }
          _item.setCode(_tmpCode);
          final Integer _tmpIndex;
          if (_stmt.isNull(_columnIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          }
          _item.setIndex(_tmpIndex);
          final Boolean _tmpIsFavorite;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsFavorite)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
          }
          if (_tmp_1 == null) {
            _tmpIsFavorite = null;
          } else {
            _tmpIsFavorite = _tmp_1 != 0;
          }
          // Every row here matched `isFavorite = 1`, so this always sets true.
          _item.setFavorite(_tmpIsFavorite);
          final Integer _tmpCount;
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null;
          } else {
            _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          }
          _item.setCount(_tmpCount);
          final Integer _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          }
          _item.setDuration(_tmpDuration);
          final Integer _tmpCurrentPosition;
          if (_stmt.isNull(_columnIndexOfCurrentPosition)) {
            _tmpCurrentPosition = null;
          } else {
            _tmpCurrentPosition = (int) (_stmt.getLong(_columnIndexOfCurrentPosition));
          }
          _item.setCurrentPosition(_tmpCurrentPosition);
          final Long _tmpLoadingTime;
          if (_stmt.isNull(_columnIndexOfLoadingTime)) {
            _tmpLoadingTime = null;
          } else {
            _tmpLoadingTime = _stmt.getLong(_columnIndexOfLoadingTime);
          }
          _item.setLoadingTime(_tmpLoadingTime);
          final Boolean _tmpIsLoading;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsLoading)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLoading));
          }
          if (_tmp_2 == null) {
            _tmpIsLoading = null;
          } else {
            _tmpIsLoading = _tmp_2 != 0;
          }
          _item.setLoading(_tmpIsLoading);
          final Boolean _tmpIsRequestedRing;
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsRequestedRing)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsRequestedRing));
          }
          if (_tmp_3 == null) {
            _tmpIsRequestedRing = null;
          } else {
            _tmpIsRequestedRing = _tmp_3 != 0;
          }
          _item.setRequestedRing(_tmpIsRequestedRing);
          final Long _tmpCreatedDate;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmpCreatedDate = null;
          } else {
            _tmpCreatedDate = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmpHometype;
          if (_stmt.isNull(_columnIndexOfHometype)) {
            _tmpHometype = null;
          } else {
            _tmpHometype = _stmt.getText(_columnIndexOfHometype);
          }
          _item.setHometype(_tmpHometype);
          final String _tmpDatatype;
          if (_stmt.isNull(_columnIndexOfDatatype)) {
            _tmpDatatype = null;
          } else {
            _tmpDatatype = _stmt.getText(_columnIndexOfDatatype);
          }
          _item.setDatatype(_tmpDatatype);
          final boolean _tmpIsRecentPlay;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsRecentPlay));
          _tmpIsRecentPlay = _tmp_4 != 0;
          _item.setRecentPlay(_tmpIsRecentPlay);
          final String _tmpHashtagName;
          if (_stmt.isNull(_columnIndexOfHashtagName)) {
            _tmpHashtagName = null;
          } else {
            _tmpHashtagName = _stmt.getText(_columnIndexOfHashtagName);
          }
          _item.setHashtagName(_tmpHashtagName);
          final int _tmpRingtoneVip;
          _tmpRingtoneVip = (int) (_stmt.getLong(_columnIndexOfRingtoneVip));
          _item.setRingtoneVip(_tmpRingtoneVip);
          _result.add(_item);
        }
        // Returns a new list on each call, filled with new Ringtone objects, so changing an item
        // does not touch the database until it is written back through update or upsert.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Runs the insert-then-update upsert in a write transaction. Afterwards exactly one row carries
   * obj's values for its id, whether or not that row existed before.
   */
  @Override
  public Object upsertRingtone(final Ringtone obj, final Continuation<? super Unit> $completion) {
    // The null check throws before any database work, so a null argument never reaches the
    // adapters.
    if (obj == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // A failure in the fallback update propagates out of the transaction, so neither half of the
      // upsert is kept when it throws.
      return this.upsertWithConnection(obj, _connection);
    }, $completion);
  }
}
