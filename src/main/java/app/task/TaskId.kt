/*
 * Numbers each kind of task, exposing the constructor argument as value; the values run from 0 to
 * 10 with 3 unused.
 */
package app.task

enum class TaskId constructor(val value: Int) {
    LOAD_REMOTE_CONFIG(0), INIT_PRIVATE_KEY(1),
    FETCH_ORIGIN_STORAGE(2),
    DOWNLOAD_RING(4),
    SET_RINGTONE(5),
    FETCH_DATA_OPEN_APP(6),
    COPY_RING(7),
    UPDATE_DB_DOWNLOAD_FAVORITE(8),
    SUBSCRIBE_TOPIC(9),
    SEND_FEEDBACK(10)

}
