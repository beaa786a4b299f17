/*
 * Stores and loads alarm records in the SQLite table `alarms` through Room, converting each row to
 * an AlarmEntity and back. The constructor builds four statement adapters (insert-or-replace,
 * delete by id, update by id, and an upsert that pairs a plain insert with an update), and all of
 * them bind the same 22 columns in the same order. Suspending write methods run one adapter inside
 * DBUtil.performSuspending on a write connection in a transaction. One-shot reads prepare a
 * SELECT, resolve every column index by name, then build one entity per row. The observe methods
 * return Flows that re-run their query whenever Room reports the `alarms` table as changed. The
 * only shared state is the RoomDatabase passed to the constructor, and each statement a method
 * prepares itself is closed in a finally block.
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
import androidx.sqlite.SQLiteStatement;

import com.lorbevel.best_ringtone.free2017.data.model.AlarmEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Raw generic use and deprecated Room entry points are silenced for the whole class, so a new
 * unchecked cast added here would also go unreported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDaoImpl implements AlarmDao {
  // Source of every connection used below; each DBUtil.performSuspending and FlowUtil.createFlow
  // call receives it, and no method opens connections any other way.
  private final RoomDatabase __db;

  // Used only by insertAlarm. Because its SQL is INSERT OR REPLACE, inserting an entity whose id
  // already exists removes the old row and writes the new values instead of failing.
  private final EntityInsertAdapter<AlarmEntity> __insertAdapter;

  // Used only by delete; it matches rows by id alone, so every other field of the entity passed in
  // is ignored.
  private final EntityDeleteOrUpdateAdapter<AlarmEntity> __deleteAdapter;

  // Used only by update; it rewrites all 22 columns of the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<AlarmEntity> __updateAdapter;

  // Used by upsert and upsertAll. Room's upsert adapter first runs the insert half and, when that
  // insert fails on a unique or primary-key conflict, runs the update half for the same entity, so
  // the caller gets insert-or-update without the delete step that INSERT OR REPLACE performs.
  private final EntityUpsertAdapter<AlarmEntity> __upsertAdapter;

  // Builds all adapters eagerly; each anonymous adapter supplies the SQL text through createQuery
  // and fills the placeholders through bind, and Room calls these for every entity handled. The
  // binding order inside each bind method must match the column order in its SQL string, or values
  // land in the wrong columns silently.
  public AlarmDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // Position 1 is the id; the SQL wraps it in nullif(?, 0), so an entity with id 0 is
        // written with a NULL id and the database chooses the key, while a non-zero id, for
        // example 7, is stored as 7.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHour());
        statement.bindLong(3, entity.getMinute());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat any
        // non-zero value as true.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Nullable text columns follow the same pattern: a null property becomes SQL NULL through
        // bindNull, otherwise the string is bound as text. Every text column from position 5
        // onward except positions 18, 20 and 21 is handled this way.
        if (entity.getRepeatDays() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRepeatDays());
        }
        if (entity.getRingtoneUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRingtoneUrl());
        }
        if (entity.getLocalRingtonePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLocalRingtonePath());
        }
        // Same 1/0 encoding as isActive; the readers turn it back into a boolean with a non-zero
        // test.
        final int _tmp_1 = entity.isVibrate() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLabel());
        }
        if (entity.getIdRingtone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getIdRingtone());
        }
        if (entity.getTeamA() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTeamA());
        }
        if (entity.getTeamB() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTeamB());
        }
        if (entity.getFlagA() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getFlagA());
        }
        if (entity.getFlagB() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getFlagB());
        }
        if (entity.getDateMatch() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDateMatch());
        }
        if (entity.getTimeMatch() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTimeMatch());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getGroup());
        }
        // typeAlarm is a primitive int, so it is always bound as a number and never as NULL; the
        // query filters in the observe methods compare against this stored integer.
        statement.bindLong(18, entity.getTypeAlarm());
        if (entity.getIdMatch() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getIdMatch());
        }
        // isHot is bound as the number the getter returns, with no 1/0 conversion, so whatever
        // integer the entity holds is written unchanged and read back as an int, not a boolean.
        statement.bindLong(20, entity.isHot());
        // Third boolean column, encoded as 1 or 0 like isActive and isVibrate.
        final int _tmp_2 = entity.isShake() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        // Last column; groupId is the key that getByGroupId and deleteByGroupId match against, and
        // a null here stores SQL NULL, which those two queries can never match.
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getGroupId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Column list and 22 placeholders line up one-to-one with bind positions 1 through 22
        // above. OR REPLACE makes a conflicting id delete the existing row before inserting, so
        // insertAlarm never fails on a duplicate id.
        return "INSERT OR REPLACE INTO `alarms` (`id`,`hour`,`minute`,`isActive`,`repeatDays`,`ringtoneUrl`,`localRingtonePath`,`isVibrate`,`label`,`idRingtone`,`teamA`,`teamB`,`flagA`,`flagB`,`dateMatch`,`timeMatch`,`group`,`typeAlarm`,`idMatch`,`isHot`,`isShake`,`groupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // Only the id is bound; an entity whose id is not in the table deletes nothing and raises
        // no error.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // One placeholder, matched to position 1 bound above.
        return "DELETE FROM `alarms` WHERE `id` = ?";
      }
    };
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // Positions 1 through 22 repeat the insert binding so the SET list receives every column;
        // the id is bound both here and at position 23.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHour());
        statement.bindLong(3, entity.getMinute());
        // Same 1/0 encoding as the insert adapter, so rows written by update and by insert compare
        // alike in the isActive = 1 filters.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getRepeatDays() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRepeatDays());
        }
        if (entity.getRingtoneUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRingtoneUrl());
        }
        if (entity.getLocalRingtonePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLocalRingtonePath());
        }
        final int _tmp_1 = entity.isVibrate() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLabel());
        }
        if (entity.getIdRingtone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getIdRingtone());
        }
        if (entity.getTeamA() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTeamA());
        }
        if (entity.getTeamB() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTeamB());
        }
        if (entity.getFlagA() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getFlagA());
        }
        if (entity.getFlagB() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getFlagB());
        }
        if (entity.getDateMatch() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDateMatch());
        }
        if (entity.getTimeMatch() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTimeMatch());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getGroup());
        }
        // Bound unconditionally as an integer, matching the insert path, so switching an alarm's
        // type through update changes which observe queries include it.
        statement.bindLong(18, entity.getTypeAlarm());
        if (entity.getIdMatch() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getIdMatch());
        }
        // Written as the raw integer, consistent with the insert path.
        statement.bindLong(20, entity.isHot());
        final int _tmp_2 = entity.isShake() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getGroupId());
        }
        // Position 23 feeds the WHERE clause; it is the same id as position 1, so the SET of `id`
        // rewrites the key to its current value and the row keeps its identity.
        statement.bindLong(23, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error, undoing
        // its own changes; a WHERE that matches no row changes nothing and is not an error.
        return "UPDATE OR ABORT `alarms` SET `id` = ?,`hour` = ?,`minute` = ?,`isActive` = ?,`repeatDays` = ?,`ringtoneUrl` = ?,`localRingtonePath` = ?,`isVibrate` = ?,`label` = ?,`idRingtone` = ?,`teamA` = ?,`teamB` = ?,`flagA` = ?,`flagB` = ?,`dateMatch` = ?,`timeMatch` = ?,`group` = ?,`typeAlarm` = ?,`idMatch` = ?,`isHot` = ?,`isShake` = ?,`groupId` = ? WHERE `id` = ?";
      }
    };
    // The first adapter handed to the upsert wrapper is the insert half, the second the update
    // half; both must bind the same entity fields, since the update half is run on the same entity
    // when the insert conflicts.
    this.__upsertAdapter = new EntityUpsertAdapter<AlarmEntity>(new EntityInsertAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // Binding identical to the standalone insert adapter, including the nullif on position 1,
        // so an upsert of an entity with id 0 always goes down the insert path and gets a new key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHour());
        statement.bindLong(3, entity.getMinute());
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getRepeatDays() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRepeatDays());
        }
        if (entity.getRingtoneUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRingtoneUrl());
        }
        if (entity.getLocalRingtonePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLocalRingtonePath());
        }
        final int _tmp_1 = entity.isVibrate() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLabel());
        }
        if (entity.getIdRingtone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getIdRingtone());
        }
        if (entity.getTeamA() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTeamA());
        }
        if (entity.getTeamB() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTeamB());
        }
        if (entity.getFlagA() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getFlagA());
        }
        if (entity.getFlagB() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getFlagB());
        }
        if (entity.getDateMatch() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDateMatch());
        }
        if (entity.getTimeMatch() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTimeMatch());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getGroup());
        }
        statement.bindLong(18, entity.getTypeAlarm());
        if (entity.getIdMatch() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getIdMatch());
        }
        // Raw integer again, so a value written through upsert reads back the same as one written
        // through insert or update.
        statement.bindLong(20, entity.isHot());
        final int _tmp_2 = entity.isShake() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getGroupId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain INSERT without OR REPLACE: a duplicate id must raise a constraint error here,
        // because that error is what makes the upsert wrapper fall back to the update half instead
        // of replacing the row.
        return "INSERT INTO `alarms` (`id`,`hour`,`minute`,`isActive`,`repeatDays`,`ringtoneUrl`,`localRingtonePath`,`isVibrate`,`label`,`idRingtone`,`teamA`,`teamB`,`flagA`,`flagB`,`dateMatch`,`timeMatch`,`group`,`typeAlarm`,`idMatch`,`isHot`,`isShake`,`groupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<AlarmEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AlarmEntity entity) {
        // Same 22 SET bindings as the standalone update adapter, plus the WHERE id at position 23.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getHour());
        statement.bindLong(3, entity.getMinute());
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getRepeatDays() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRepeatDays());
        }
        if (entity.getRingtoneUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRingtoneUrl());
        }
        if (entity.getLocalRingtonePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLocalRingtonePath());
        }
        final int _tmp_1 = entity.isVibrate() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLabel());
        }
        if (entity.getIdRingtone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getIdRingtone());
        }
        if (entity.getTeamA() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTeamA());
        }
        if (entity.getTeamB() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getTeamB());
        }
        if (entity.getFlagA() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getFlagA());
        }
        if (entity.getFlagB() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getFlagB());
        }
        if (entity.getDateMatch() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getDateMatch());
        }
        if (entity.getTimeMatch() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTimeMatch());
        }
        if (entity.getGroup() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getGroup());
        }
        statement.bindLong(18, entity.getTypeAlarm());
        if (entity.getIdMatch() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getIdMatch());
        }
        statement.bindLong(20, entity.isHot());
        final int _tmp_2 = entity.isShake() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getGroupId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getGroupId());
        }
        // Position 23 selects the row that the failed insert collided with; it is the same id the
        // insert tried to use.
        statement.bindLong(23, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE uses SQLite's default conflict handling, which aborts the statement on a
        // constraint violation just like the OR ABORT form above.
        return "UPDATE `alarms` SET `id` = ?,`hour` = ?,`minute` = ?,`isActive` = ?,`repeatDays` = ?,`ringtoneUrl` = ?,`localRingtonePath` = ?,`isVibrate` = ?,`label` = ?,`idRingtone` = ?,`teamA` = ?,`teamB` = ?,`flagA` = ?,`flagB` = ?,`dateMatch` = ?,`timeMatch` = ?,`group` = ?,`typeAlarm` = ?,`idMatch` = ?,`isHot` = ?,`isShake` = ?,`groupId` = ? WHERE `id` = ?";
      }
    });
  }

  // Returns an empty list because every column is read and written as a plain integer or text with
  // no custom type conversion in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs on a write connection (isReadOnly false) inside a transaction (inTransaction true) and
  // completes with Unit. Example: an entity with id 0 is inserted as a new row; an entity with id
  // 5 when row 5 exists fails the insert and is applied as an update to row 5.
  @Override
  public Object upsert(final AlarmEntity alarm, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The AlarmDaoImpl.this qualifier refers to the same field that upsertAll uses without it;
      // the two forms behave identically.
      AlarmDaoImpl.this.__upsertAdapter.upsert(_connection, alarm);
      return Unit.INSTANCE;
    }, $completion);
  }

  // All entities are written in one transaction, so an error partway through the list ends the
  // transaction without commit and none of the list's writes remain; an empty list completes
  // without touching the table.
  @Override
  public Object upsertAll(final List<AlarmEntity> alarms,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The list overload applies the insert-then-update fallback to each entity in iteration
      // order; two entities with the same non-zero id leave the later one's values in the row.
      __upsertAdapter.upsert(_connection, alarms);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Read-only and outside a transaction, this completes with every row whose groupId equals the
  // argument, in whatever order SQLite returns them, or with an empty list when none match.
  @Override
  public Object getByGroupId(final String groupId,
      final Continuation<? super List<AlarmEntity>> $completion) {
    // In SQL, `groupId = NULL` is never true, so passing null matches no rows and yields an empty
    // list even when rows have a NULL groupId.
    final String _sql = "SELECT * FROM alarms WHERE groupId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The statement is prepared on the connection that performSuspending hands in, and the
      // finally block below closes it whether the reading succeeds or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder takes either NULL or the text; only the text case can find rows.
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, groupId);
        }
        // Each column index is resolved once by name before any row is read, so the loop works
        // regardless of column order in the table; a missing column throws here instead of
        // returning partial entities.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        // Filled in the order rows are stepped; the list is new on each call, so callers do not
        // share it with other invocations.
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        // step advances to the next row and returns false after the last one, so a query with no
        // matches leaves the list empty.
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          // The stored integer is narrowed to int; a value outside int range would lose its upper
          // bits, so ids and hours are expected to fit in 32 bits.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          // Reads the stored integer and treats any non-zero as true, so 1 maps to true and 0 to
          // false, and any other non-zero value would also map to true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          // isNull is checked before getText so that a NULL column becomes a Java null rather than
          // whatever text the driver would return for NULL.
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          // typeAlarm is read without a null check; SQLite returns 0 when a NULL integer column is
          // read this way, so a NULL here would surface as type 0.
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          // Kept as an int to match the write side, with no boolean conversion.
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          // Constructor arguments follow the table's column order; reordering AlarmEntity's
          // constructor parameters would require the same change here and in every other reader.
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        // Returned list becomes the coroutine's result through the continuation passed to
        // performSuspending.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even if a column lookup or a row
        // conversion throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Runs on a write connection inside a transaction and completes with Unit whether or not any
  // rows were removed.
  @Override
  public Object deleteByGroupId(final String groupId,
      final Continuation<? super Unit> $completion) {
    // As with getByGroupId, `= ?` bound to NULL matches nothing, so passing null deletes no rows.
    final String _sql = "DELETE FROM alarms WHERE groupId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, groupId);
        }
        // One step executes the DELETE; its boolean result is ignored because a DELETE returns no
        // rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns a Flow rather than suspending; each collection runs the query and runs it again after
  // Room reports a change to the tables named below. Rows are ordered by hour, then minute, so
  // alarms at 7:30, 7:05 and 6:45 come out as 6:45, 7:05, 7:30.
  @Override
  public Flow<List<AlarmEntity>> observeAll() {
    final String _sql = "SELECT * FROM alarms ORDER BY hour ASC, minute ASC";
    // The table name array decides invalidation: any write that Room records against `alarms`,
    // including those from the methods in this class, makes the Flow re-query and emit a fresh
    // list.
    return FlowUtil.createFlow(__db, false, new String[] {"alarms"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        // A new list is built for every emission, so collectors can keep an earlier list without
        // it changing under them.
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        // Reads all rows with no filter; an empty table emits an empty list rather than emitting
        // nothing.
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          // Field order matches the one-shot readers, so entities from a Flow and from getById are
          // built identically.
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed after every emission's query, so no statement stays open between invalidations.
        _stmt.close();
      }
    });
  }

  // Completes with the row whose id matches or with null when no row has that id; because the
  // method reads at most one row, only the first match is returned should several exist.
  @Override
  public Object getById(final int id, final Continuation<? super AlarmEntity> $completion) {
    final String _sql = "SELECT * FROM alarms WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is bound as a long; unlike the insert path there is no nullif, so getById(0)
        // looks for a row whose id is 0.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final AlarmEntity _result;
        // A single step decides the outcome: true means a row exists and is converted, false leads
        // to the null result.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          // Assigned directly to the result since only one entity is built here.
          _result = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
        } else {
          // No matching row yields null, so callers of getById must handle a null result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Completes once with every row whose isActive column equals 1, with no ordering clause, so the
  // order is whatever SQLite returns.
  @Override
  public Object getActiveAlarms(final Continuation<? super List<AlarmEntity>> $completion) {
    // Matches the exact value 1, which is what all write paths in this class store for true.
    final String _sql = "SELECT * FROM alarms WHERE isActive = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        // Returned list may be empty when no alarm is active.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Removes the row with the entity's id inside a write transaction; handle reports how many rows
  // were affected, but that count is discarded and the method completes with Unit.
  @Override
  public Object delete(final AlarmEntity alarm, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      AlarmDaoImpl.this.__deleteAdapter.handle(_connection, alarm);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Rewrites the row with the entity's id inside a write transaction; if no row has that id
  // nothing changes and no error is raised, unlike upsert, which would insert it.
  @Override
  public Object update(final AlarmEntity alarm, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      AlarmDaoImpl.this.__updateAdapter.handle(_connection, alarm);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Emits rows with typeAlarm equal to 0 that are also active, ordered by hour and then minute;
  // changing a row's type or active flag removes it from the next emission.
  @Override
  public Flow<List<AlarmEntity>> observeActiveRegularAlarms() {
    // Both conditions must hold; an inactive row of type 0, or an active row of any other type, is
    // excluded.
    final String _sql = "SELECT * FROM alarms WHERE typeAlarm = 0 AND isActive = 1 ORDER BY hour ASC, minute ASC";
    return FlowUtil.createFlow(__db, false, new String[] {"alarms"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits active rows whose typeAlarm is none of 0, 1 or 6, ordered by time of day. Example:
  // active rows of types 2 and 6 yield only the type 2 row.
  @Override
  public Flow<List<AlarmEntity>> observeActiveOtherAlarms() {
    // NOT IN compares against the stored integer; because typeAlarm is always bound as a number by
    // the writers here, every row has a value that this test can evaluate.
    final String _sql = "SELECT * FROM alarms WHERE typeAlarm NOT IN (0, 1, 6) AND isActive = 1 ORDER BY hour ASC, minute ASC";
    return FlowUtil.createFlow(__db, false, new String[] {"alarms"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          // Same construction as the other readers; the emitted entities carry their typeAlarm
          // unchanged, so collectors can tell the included types apart.
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits rows with typeAlarm equal to 1 whether active or not, ordered by dateMatch and then
  // timeMatch instead of hour and minute.
  @Override
  public Flow<List<AlarmEntity>> observeDateAlarms() {
    // dateMatch and timeMatch are text, so ordering is character by character, not numeric; rows
    // whose dateMatch is NULL sort before all others in SQLite's ascending order.
    final String _sql = "SELECT * FROM alarms WHERE typeAlarm = 1 ORDER BY dateMatch ASC, timeMatch ASC";
    return FlowUtil.createFlow(__db, false, new String[] {"alarms"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          // Built like every other reader, so date fields are returned exactly as stored,
          // including nulls.
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits every row whose typeAlarm is neither 1 nor 6, active or not, ordered by hour then
  // minute; rows of type 0 and of the types seen in observeActiveOtherAlarms both appear.
  @Override
  public Flow<List<AlarmEntity>> observeNonDateAlarms() {
    // Unlike the other observe filters there is no isActive test, so turning an alarm off leaves
    // it in this list with isActive false.
    final String _sql = "SELECT * FROM alarms WHERE typeAlarm NOT IN (1, 6) ORDER BY hour ASC, minute ASC";
    return FlowUtil.createFlow(__db, false, new String[] {"alarms"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hour");
        final int _columnIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minute");
        final int _columnIndexOfIsActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isActive");
        final int _columnIndexOfRepeatDays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeatDays");
        final int _columnIndexOfRingtoneUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ringtoneUrl");
        final int _columnIndexOfLocalRingtonePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localRingtonePath");
        final int _columnIndexOfIsVibrate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVibrate");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIdRingtone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRingtone");
        final int _columnIndexOfTeamA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamA");
        final int _columnIndexOfTeamB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "teamB");
        final int _columnIndexOfFlagA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagA");
        final int _columnIndexOfFlagB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagB");
        final int _columnIndexOfDateMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateMatch");
        final int _columnIndexOfTimeMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeMatch");
        final int _columnIndexOfGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _columnIndexOfTypeAlarm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "typeAlarm");
        final int _columnIndexOfIdMatch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idMatch");
        final int _columnIndexOfIsHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHot");
        final int _columnIndexOfIsShake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShake");
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final List<AlarmEntity> _result = new ArrayList<AlarmEntity>();
        while (_stmt.step()) {
          final AlarmEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpHour;
          _tmpHour = (int) (_stmt.getLong(_columnIndexOfHour));
          final int _tmpMinute;
          _tmpMinute = (int) (_stmt.getLong(_columnIndexOfMinute));
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsActive));
          _tmpIsActive = _tmp != 0;
          final String _tmpRepeatDays;
          if (_stmt.isNull(_columnIndexOfRepeatDays)) {
            _tmpRepeatDays = null;
          } else {
            _tmpRepeatDays = _stmt.getText(_columnIndexOfRepeatDays);
          }
          final String _tmpRingtoneUrl;
          if (_stmt.isNull(_columnIndexOfRingtoneUrl)) {
            _tmpRingtoneUrl = null;
          } else {
            _tmpRingtoneUrl = _stmt.getText(_columnIndexOfRingtoneUrl);
          }
          final String _tmpLocalRingtonePath;
          if (_stmt.isNull(_columnIndexOfLocalRingtonePath)) {
            _tmpLocalRingtonePath = null;
          } else {
            _tmpLocalRingtonePath = _stmt.getText(_columnIndexOfLocalRingtonePath);
          }
          final boolean _tmpIsVibrate;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsVibrate));
          _tmpIsVibrate = _tmp_1 != 0;
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final String _tmpIdRingtone;
          if (_stmt.isNull(_columnIndexOfIdRingtone)) {
            _tmpIdRingtone = null;
          } else {
            _tmpIdRingtone = _stmt.getText(_columnIndexOfIdRingtone);
          }
          final String _tmpTeamA;
          if (_stmt.isNull(_columnIndexOfTeamA)) {
            _tmpTeamA = null;
          } else {
            _tmpTeamA = _stmt.getText(_columnIndexOfTeamA);
          }
          final String _tmpTeamB;
          if (_stmt.isNull(_columnIndexOfTeamB)) {
            _tmpTeamB = null;
          } else {
            _tmpTeamB = _stmt.getText(_columnIndexOfTeamB);
          }
          final String _tmpFlagA;
          if (_stmt.isNull(_columnIndexOfFlagA)) {
            _tmpFlagA = null;
          } else {
            _tmpFlagA = _stmt.getText(_columnIndexOfFlagA);
          }
          final String _tmpFlagB;
          if (_stmt.isNull(_columnIndexOfFlagB)) {
            _tmpFlagB = null;
          } else {
            _tmpFlagB = _stmt.getText(_columnIndexOfFlagB);
          }
          final String _tmpDateMatch;
          if (_stmt.isNull(_columnIndexOfDateMatch)) {
            _tmpDateMatch = null;
          } else {
            _tmpDateMatch = _stmt.getText(_columnIndexOfDateMatch);
          }
          final String _tmpTimeMatch;
          if (_stmt.isNull(_columnIndexOfTimeMatch)) {
            _tmpTimeMatch = null;
          } else {
            _tmpTimeMatch = _stmt.getText(_columnIndexOfTimeMatch);
          }
          final String _tmpGroup;
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _stmt.getText(_columnIndexOfGroup);
          }
          final int _tmpTypeAlarm;
          _tmpTypeAlarm = (int) (_stmt.getLong(_columnIndexOfTypeAlarm));
          final String _tmpIdMatch;
          if (_stmt.isNull(_columnIndexOfIdMatch)) {
            _tmpIdMatch = null;
          } else {
            _tmpIdMatch = _stmt.getText(_columnIndexOfIdMatch);
          }
          final int _tmpIsHot;
          _tmpIsHot = (int) (_stmt.getLong(_columnIndexOfIsHot));
          final boolean _tmpIsShake;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShake));
          _tmpIsShake = _tmp_2 != 0;
          final String _tmpGroupId;
          if (_stmt.isNull(_columnIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
          }
          _item = new AlarmEntity(_tmpId,_tmpHour,_tmpMinute,_tmpIsActive,_tmpRepeatDays,_tmpRingtoneUrl,_tmpLocalRingtonePath,_tmpIsVibrate,_tmpLabel,_tmpIdRingtone,_tmpTeamA,_tmpTeamB,_tmpFlagA,_tmpFlagB,_tmpDateMatch,_tmpTimeMatch,_tmpGroup,_tmpTypeAlarm,_tmpIdMatch,_tmpIsHot,_tmpIsShake,_tmpGroupId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Inserts inside a write transaction and completes with the row id of the new row. With id 0 the
  // database picks the key and that key is returned; with an id already present, OR REPLACE
  // removes the old row first and the returned id is that same id.
  @Override
  public Object insertAlarm(final AlarmEntity alarm, final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId yields the rowid as a Long, which becomes the coroutine's result; the
      // entity object itself is not updated with the new id.
      return AlarmDaoImpl.this.__insertAdapter.insertAndReturnId(_connection, alarm);
    }, $completion);
  }
}
