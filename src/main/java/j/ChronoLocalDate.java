/*
 * Default date behaviour expressed through the day count that n reads from ChronoField.EPOCH_DAY:
 * r orders two dates by it, and f copies it into another temporal. Queries and field checks are
 * answered here. Updates by unit or field reject the ChronoUnit and ChronoField kinds, delegate
 * any other kind to the unit or field itself, call b, and wrap what comes back via b_2.l with
 * g_2.a.
 */
package j$.time.chrono;

import j$.time.LocalDate;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.m_2;
import j$.time.temporal.n_2;
import j$.time.temporal.o_2;
import j$.time.temporal.p_2;
import j$.time.temporal.q_2;
import j$.time.temporal.s;

public interface ChronoLocalDate extends Temporal, TemporalAdjuster, Comparable<ChronoLocalDate> {
    default int r(ChronoLocalDate other) {
        // Long.compare gives a negative, zero or positive result; e.g. epoch days 100 and 105 give
        // a negative result, so this date orders first.
        int cmp = Long.compare(((LocalDate) this).n(), other.n());
        if (cmp == 0) {
            // only one chronology exists, so equal epoch days compare as equal
            g_2 chronology = g_2.a;
            other.b();
            cmp = 0;
        }
        return cmp;
    }

    @Override
    default Temporal f(Temporal temporal) {
        return temporal.c(ChronoField.EPOCH_DAY, n());
    }

    void b();

    @Override
    default ChronoLocalDate d(long amountToAdd, TemporalUnit unit) {
        if (unit instanceof ChronoUnit) {
            throw new UnsupportedTemporalTypeException("Unsupported unit: " + unit);
        }
        b();
        return b_2.l(g_2.a, unit.k(this, amountToAdd));
    }

    @Override
    default ChronoLocalDate a(TemporalAdjuster adjuster) {
        b();
        return b_2.l(g_2.a, ((LocalDate) adjuster).f(this));
    }

    @Override
    default ChronoLocalDate c(TemporalField field, long newValue) {
        if (field instanceof ChronoField) {
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        b();
        return b_2.l(g_2.a, field.k(this, newValue));
    }

    @Override
    default Object g(TemporalQuery query) {
        // These three queries, and s.a below, get null rather than falling through to query.a.
        if (query == m_2.a || query == q_2.a || query == p_2.a) {
            return null;
        }
        if (query == s.a) {
            return null;
        }
        if (query == n_2.a) {
            b();
            return g_2.a;
        } else if (query == o_2.a) {
            return ChronoUnit.DAYS;
        } else {
            return query.a(this);
        }
    }

    @Override
    default boolean e(TemporalField field) {
        if (field instanceof ChronoField) {
            // For a ChronoField the answer comes from the field's i alone, not from this date.
            return field.i();
        }
        return field != null && field.s(this);
    }

    default long n() {
        return i(ChronoField.EPOCH_DAY);
    }
}
