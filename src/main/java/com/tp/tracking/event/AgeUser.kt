/*
 * Pairs each age option with an Int value. The builders treat AGE_NONE, which holds -1, as leaving
 * the age unset.
 */
package com.tp.tracking.event

enum class AgeUser(val value: Int) {
    AGE_NONE(-1),
    AGE_ZERO(0),
    AGE_18(18),
    AGE_1824(1824),
    AGE_2534(2534),
    AGE_3544(3544),
    AGE_45(45);

    companion object {
        fun getValue(age: AgeUser): Int {
            return age.value
        }
    }
}
