/*
 * Base class for tasks that are set up through chained setters, each returning the same task, and
 * then started with submit. submit launches a coroutine on the default dispatcher. In ASYNC mode
 * it hands the task to a new RequestTask on BetterAsyncTask's default executor. Otherwise it calls
 * execute directly and passes the result to the callback when notify is on. Arguments are kept in
 * a TaskArgs whose primary list holds the given params.
 */
package app.task

import app.asynctask.BetterAsyncTask
import app.asynctask.RequestTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class AbstractTask {

    protected var listener: RequestTask? = null

    @JvmField
    protected var callback: TaskCallback? = null
    fun setCallback(callback: TaskCallback?): AbstractTask {
        this.callback = callback
        return this
    }
    var taskId: TaskId? = null
        private set

    fun setTaskId(taskId: TaskId?): AbstractTask {
        this.taskId = taskId
        return this
    }
    @JvmField
    protected var args: TaskArgs? = null
    private var notify = true
    private val name = "AbstractTask"
    private var executionMode: ExecutionMode = ExecutionMode.ASYNC

    /**
     * submit reads this getter rather than the field, so a subclass override decides the branch
     * whatever setExecutionMode stored.
     */
    protected open fun getExecutionMode(): ExecutionMode? = executionMode

    enum class ExecutionMode {
        SYNC, ASYNC
    }

    abstract fun execute(): Any?

    fun setNotify(isNotify: Boolean): AbstractTask {
        this.notify = isNotify
        return this
    }

    fun setParams(param: Any?): AbstractTask {
        // Each call replaces any earlier arguments with a new TaskArgs.
        args = TaskArgs()
        if (param is ArrayList<*>) {
            for (o in param) {
                // An ArrayList is spread so that each element becomes a separate primary
                // parameter, in list order.
                args!!.getPrimary().add(o!!)
            }
        } else {
            args!!.getPrimary().add(param!!)
        }
        return this
    }

    fun consumeData(data: Any?) {

    }

    // ASYNC tasks are handed to a RequestTask; otherwise the task runs here and reports its result
    fun submit() {
        MainScope().launch(Dispatchers.Default) {
            if (getExecutionMode() === ExecutionMode.ASYNC) {
                listener = RequestTask()
                listener!!.execute2(BetterAsyncTask.defaultExecutor, this@AbstractTask)
            } else {
                val result = execute()
                if (callback !== null &&
                    notify
                ) {
                    // In SYNC mode with a callback and notify on, taskId must be set before
                    // submit.
                    callback!!.onComplete(taskId!!, result)
                }
            }
        }
    }
    protected fun getArgs() = args
    fun setExecutionMode(type: ExecutionMode): AbstractTask {
        this.executionMode = type
        return this
    }
    fun getCallback() = callback
}
