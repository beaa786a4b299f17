/*
 * Maps each homepage display source to a short string; getValue returns it, so DATABASE yields
 * "db".
 */
package com.tp.tracking.event

enum class HomepageDisplay(val value: String){
    DEFAULT("default"),
    S3AMAZON("s3"),
    DATABASE("db"),
    OFFLINE("offline"),
    NONE("none");

    companion object {
        fun getValue(from: HomepageDisplay): String {
            return from.value
        }
    }
}
