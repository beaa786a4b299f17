/*
 * Lists notification kinds, each holding the string that stands for it, and getValue(type) just
 * returns type.value. Entry names and strings can differ: M10 holds "10M" and SET holds "7dayset".
 */
package com.tp.tracking.event

enum class NOTIFY_TYPE(val value: String) {
    D1("D1"),
    D2("D2"),
    D3("D3"),
    D7("D7"),
    M10("10M"),
    SET("7dayset"),
    WEEKLY("weekly"),
    MEDIA("media"),
    OPTION("option"),
    SALEOFF("saleoff"),
    D1_COLLECTION("d1_collection"),
    NOTI_D2_CONTACT("d2_contact"),
    NOTIFY_SATURDAY("saturday"),
    NOTIFY_SUNDAY("sunday"),
    REMIND_IAP("remind_iap"),

    M_30("30M"),
    D1_SALE_OFF("d1_saleoff"),
    SUNDAY_SALE_OFF("sunday_saleoff");

    companion object {
        fun getValue(type: NOTIFY_TYPE): String {
            return type.value
        }
    }
}
