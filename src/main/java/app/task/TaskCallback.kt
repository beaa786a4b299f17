package app.task

/**
 * Callback interface for notifying task listeners when a task completes
 * Implement this interface to receive notifications when tasks finish executing
 */
interface TaskCallback {
    /**
     * Called when a task execution completes
     * @param taskId The ID of the completed task
     * @param result The result of the task execution
     */
    fun onComplete(taskId: TaskId, result: Any?)
}
