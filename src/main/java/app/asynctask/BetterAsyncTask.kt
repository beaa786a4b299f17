package app.asynctask

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * An async task that relays its result to the main thread through a shared handler.
 */
 abstract class BetterAsyncTask<Params, Progress, Result> {

    /**
     * Written by the caller in execute2 and by the main thread in finish.
     */
    @Volatile
    private var status = Status.PENDING
    private val cancelled = AtomicBoolean()
    /**
     * Set when the worker body starts, so done() does not post a second time.
     */
    private val taskInvoked = AtomicBoolean()
    private val worker = object : WorkerCallable<Params, Result>() {
        override fun call(): Result? {
            taskInvoked.set(true)
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            // Runs on a pool thread; the posted message has finish run on the main thread.
            return postResult(doInBackground2(*mParams))
        }
    }//  send to handler to ensure the 'onPostExecute' is running on main thread



    private val future = object : FutureTask<Result?>(worker) {

        /**
         * @see FutureTask.done
         */
        override fun done() {
            try {
                // After a normal run, call() has already posted the result, so this posts only
                // when the body never started.
                publishIfNotInvoked(get())
            } catch (e: InterruptedException) {
                Log.w(LOG_TAG, e)
            } catch (e: ExecutionException) {
                // Failures from doInBackground2 are rethrown on the pool thread and never reach
                // onPostExecute.
                throw RuntimeException("An error occured while executing doInBackground()", e.cause)
            } catch (e: CancellationException) {
                // A task cancelled before it ran still gets finish(null).
                publishIfNotInvoked(null)
            }
        }
    }


    /**
     * Callable that holds the parameters passed to [doInBackground2].
     */
    private abstract class WorkerCallable<Params, Result> : Callable<Result> {
        /**
         * Assigned in execute2 before the future is submitted; reading it earlier throws.
         */
        internal lateinit var mParams: Array<Params>
    }


    /**
     * This is called on the task's pooled thread.
     * The result produced from this is to be processed only when [.done] finishes.
     *
     * @see Callable.call
     */

    protected abstract fun doInBackground2(vararg params: Params?): Result

    /**
     * Called after execution on the UI thread
     *
     * @param result returned by [.doInBackground][.doInBackground]
     */
    protected abstract fun onPostExecute(result: Result?)

    /**
     * Called when the task starts, before it is handed to the executor.
     */
    protected fun onPreExecute() {}

    /**
     * Progress hook; updates are not delivered anywhere.
     *
     * @param values Updates to be displayed to the users.
     */
    protected fun publishProgress(vararg values: Progress) {
    }


    /**
     * Called by [onCancelled] after a cancelled task finishes.
     */
    protected fun onCancelled() {}

    fun isCancelled(): Boolean = cancelled.get()

    /**
     * Called instead of [onPostExecute] when the task has been cancelled.
     *
     * @param result The result, if any, computed in [.doInBackground], can be null
     */
    protected fun onCancelled(result: Result?) {
        onCancelled()
    }


    /**
     * Similar query as [AsyncTask.executeOnExecutor].
     *
     * @param exec The executor to use.
     * @param params The parameters of the task.
     * @return This task.
     */
    fun execute2(exec: Executor, vararg params: Params): BetterAsyncTask<Params, Progress, Result> {
        // A task runs at most once; only PENDING gets past this check.
        when (status) {
            Status.RUNNING -> throw IllegalStateException("Cannot execute task: "
                    + "the task is already running.")
            Status.FINISHED -> throw IllegalStateException("Cannot execute task: "
                    + "the task has already been executed "
                    + "(a task can be executed only once)")
            else -> {
            }
        }

        // Set before submission, so a second call throws even while the task waits in a queue.
        status = Status.RUNNING
        onPreExecute()
        worker.mParams = params as Array<Params>

        try {
            // On rejection the trace is printed and the task is finished as cancelled, so
            // onCancelled runs on the main thread.
            exec.execute(future)
        } catch (e: RejectedExecutionException) {
            e.printStackTrace()
            cancelled.set(true)
            future.cancel(false)


        }

        return this
    }

    /**
     * Delivers the result, or the cancellation, and marks the task finished.
     *
     * @param result The result to consume.
     */
    private fun finish(result: Result?) {
        // Runs on the main thread, and only one of the two callbacks fires.
        if (isCancelled()) {
            onCancelled(result)
        } else {
            onPostExecute(result)
        }
        // The task is marked finished only after the callback returns.
        status = Status.FINISHED
    }

    /**
     * Use a handler to relay the result to the UI thread.
     */
    private fun postResult(result: Result?): Result? {
        // Wraps this task with its result so the one shared handler can route it.
        val message = mainHandler.obtainMessage(MESSAGE_TASK_POST_RESULT,
                AsyncTaskResult(this, result))
        message.sendToTarget()
        // Returned so that the future's value is the same result.
        return result
    }

    /**
     * Posts the result only if the task body never ran.
     */
    private fun publishIfNotInvoked(result: Result?) {
        if (!taskInvoked.get()) {
            postResult(result)
        }
    }

    /**
     * Dispatches task results and progress on the main thread.
     */
    private class InternalHandler(looper: Looper?) : Handler(looper!!) {
        @SuppressWarnings("unchecked")
        override fun handleMessage(msg: Message) {
            val result = msg.obj as AsyncTaskResult<*>
            when (msg.what) {
                // The result travels as the only vararg element, hence data[0].
                MESSAGE_TASK_POST_RESULT -> (result.mTask as BetterAsyncTask<Any, Any, Any>)
                        .finish(result.data[0])

                MESSAGE_TASK_PROGRESS -> (result.mTask as BetterAsyncTask<*, *, *>)
                        .publishProgress(result.data as Nothing)
            }
        }
    }


    /**
     * Carries a task and its data to the main-thread handler.
     */
    private class AsyncTaskResult<Data>(
            val mTask: BetterAsyncTask<*, *, *>,
            @Suppress("MemberVisibilityCanPrivate")
            vararg val data: Data)


    /**
     * The status indicates the lifecycle of a task.
     */
    enum class Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,

        /**
         * Indicates that the task is running.
         */
        RUNNING,

        /**
         * Indicates that [BetterAsyncTask.onPostExecute] has finished.
         */
        FINISHED
    }


    /**
     * Hands runnables to the pool one at a time, in the order they were submitted.
     */
    private class SerialExecutor : Executor {

        private val tasks = ArrayDeque<Runnable>()//任务调度
        private var active: Runnable? = null

        @Synchronized
        override fun execute(runnable: Runnable) {
            // The wrapper starts the next runnable when this one ends, even if it throws.
            tasks.offer(Runnable {
                try {
                    runnable.run()
                } finally {
                    scheduleNext()
                }
            })
            // Scheduling starts here only when idle; otherwise the running wrapper schedules the
            // next one.
            if (active == null) {
                scheduleNext()
            }
        }

        @Synchronized
        protected fun scheduleNext() {
            // When the queue is empty, active becomes null, so the next execute restarts the
            // chain.
            val r = tasks.poll()//获取并移除此 Deque 的第一个元素；如果此 Deque 为空，则返回 null
            active = r
            if (r != null) {
                executor.execute(r)
            }
        }
    }



    companion object {

        private const val LOG_TAG = "BetterAsyncTask"

        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

        /**
         * With 4 processors this gives 5 core threads and at most 9 in total.
         */
        private val CORE_POOL_SIZE = CPU_COUNT + 1
        private val MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1

        const val MESSAGE_TASK_POST_RESULT = 0x1
        private const val MESSAGE_TASK_PROGRESS = 0x2

        private val THREAD_FACTORY = object : ThreadFactory {
            private val threadCount = AtomicInteger(1)

            override fun newThread(r: Runnable): Thread {
                // Thread names carry a counter that starts at 1.
                return Thread(r, "BetterAsyncTask #" + threadCount.getAndIncrement())
            }
        }

        /**
         * Holds at most 10 waiting tasks; when it is full and the pool is at its maximum, execute
         * throws RejectedExecutionException.
         */
        private val POOL_WORK_QUEUE = LinkedBlockingQueue<Runnable>(10)

        /**
         * Threads above the core size exit after 1 second idle.
         */
        val executor: Executor = ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS,
                POOL_WORK_QUEUE, THREAD_FACTORY)
        //单例mHandler
        private val mainHandler = InternalHandler(Looper.getMainLooper())

        /**
         * All instances share it, so the serial order holds across every task.
         */
        private val SERIAL_EXECUTOR: Executor = SerialExecutor()

        /**
         * Sequential executor used by default.
         */
        @Volatile
        var defaultExecutor: Executor = SERIAL_EXECUTOR
    }


}
