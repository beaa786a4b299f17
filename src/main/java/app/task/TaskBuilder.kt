/*
 * Collects a task id, callback, notify flag and non-null parameters. build then picks the concrete
 * task class for the id and copies those settings onto it through the task's chained setters. The
 * execution mode stays ASYNC, since the builder has no setter for it.
 */
package app.task

import app.fetchtask.FetchDataOpenAppTask
import app.fetchtask.UpdateDownloadFavoriteTask
import app.download.CopyRingTask
import app.download.DownloadRingTask

class TaskBuilder(taskId: TaskId) {
    private val taskId: TaskId = taskId
    private var callback: TaskCallback? = null
    private var notify = true
    private var executionMode: AbstractTask.ExecutionMode = AbstractTask.ExecutionMode.ASYNC
    private val params = ArrayList<Any>()
    fun build(): AbstractTask {
        val task: AbstractTask?
        // SET_RINGTONE and SEND_FEEDBACK have no task class in this version: nothing builds them.
        task = when (taskId) {
            TaskId.FETCH_DATA_OPEN_APP -> FetchDataOpenAppTask()
            TaskId.DOWNLOAD_RING -> DownloadRingTask()
            TaskId.COPY_RING -> CopyRingTask()
            TaskId.UPDATE_DB_DOWNLOAD_FAVORITE -> UpdateDownloadFavoriteTask()
            else -> null
        }
        // For an id outside the four handled cases the chain yields null, and the trailing !!
        // throws.
        return task?.setTaskId(taskId)
            ?.setExecutionMode(executionMode)
            ?.setNotify(notify)
            ?.setCallback(callback)?.setParams(params)!!
    }

    fun setCallback(callback: TaskCallback?): TaskBuilder {
        this.callback = callback
        return this
    }

    fun setNotify(isNotify: Boolean): TaskBuilder {
        this.notify = isNotify
        return this
    }

    fun addParam(param: Any?): TaskBuilder {
        // Null params are dropped, so later params move down one index in the task's ParamList.
        if (param !== null)
            params.add(param)
        return this
    }

}
