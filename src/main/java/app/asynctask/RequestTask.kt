/*
 * Runs an AbstractTask's execute on the background thread, then passes the result to that task's
 * consumeData and callback on the main thread.
 */
package app.asynctask

import app.task.AbstractTask

 class RequestTask : BetterAsyncTask<AbstractTask, Any?, Any?>() {

    private var currentRequest: AbstractTask? = null

    override fun onPostExecute(result: Any?)
    {
        currentRequest?.consumeData(result)

        if (currentRequest?.getCallback() != null) {
            currentRequest?.getCallback()?.onComplete(currentRequest!!.taskId!!, result)
        }
    }

    override fun doInBackground2(vararg params: AbstractTask?): Any?
    {
        // With no params currentRequest stays null, so onPostExecute delivers nothing.
        if (params.isEmpty()) {
            return null
        }
        val task = params[0]
        currentRequest = task
        return task!!.execute()
    }
}
