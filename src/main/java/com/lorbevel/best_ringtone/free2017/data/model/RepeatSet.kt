/*
 * Lists the seven weekdays plus a ONCE_TIME entry, each carrying an integer id, two string
 * resource ids and the matching java.time DayOfWeek, which is null for ONCE_TIME. Entries are
 * parcelled by constant name and restored with valueOf, while fromId maps stored integers back to
 * entries.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.lorbevel.best_ringtone.free2017.R
import java.time.DayOfWeek

enum class RepeatSet(
    val id: Int,
    @StringRes val nameResId : Int,
    @StringRes val shortNameResId : Int,
    @RequiresApi(Build.VERSION_CODES.O) val javaDay: DayOfWeek?
) : Parcelable {

    @RequiresApi(Build.VERSION_CODES.O)
    MONDAY(0, R.string.monday, R.string.monday, DayOfWeek.MONDAY),
    @RequiresApi(Build.VERSION_CODES.O)
    TUESDAY(1, R.string.tuesday,R.string.tuesday, DayOfWeek.TUESDAY),
    @RequiresApi(Build.VERSION_CODES.O)
    WEDNESDAY(2, R.string.wednesday,R.string.wednesday, DayOfWeek.WEDNESDAY),
    @RequiresApi(Build.VERSION_CODES.O)
    THURSDAY(3, R.string.thursday,R.string.thursday, DayOfWeek.THURSDAY),
    @RequiresApi(Build.VERSION_CODES.O)
    FRIDAY(4, R.string.friday,R.string.friday, DayOfWeek.FRIDAY),
    @RequiresApi(Build.VERSION_CODES.O)
    SATURDAY(5, R.string.saturday,R.string.saturday, DayOfWeek.SATURDAY),
    @RequiresApi(Build.VERSION_CODES.O)
    SUNDAY(6, R.string.sunday,R.string.sunday, DayOfWeek.SUNDAY),
    /**
     * ONCE_TIME has no DayOfWeek, so code reading javaDay must handle null.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    ONCE_TIME(7, R.string.once_time,R.string.never, null);

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written, and Creator reads it back with valueOf, so renaming a
     * constant makes a parcel written under the old name fail to restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        @Suppress("UsePropertyAccessSyntax")
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<RepeatSet> {
        override fun createFromParcel(parcel: Parcel): RepeatSet {
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RepeatSet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepeatSet> = Creator()

        // Unknown ids fall back to ONCE_TIME
        fun fromId(id: Int): RepeatSet {
            // Scans entries in declaration order; ids equal ordinals, so fromId(3) gives THURSDAY
            // and fromId(-1) gives ONCE_TIME.
            return entries.firstOrNull { it.id == id } ?: ONCE_TIME
        }
    }
}
