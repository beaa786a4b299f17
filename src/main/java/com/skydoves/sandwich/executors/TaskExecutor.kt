package com.skydoves.sandwich.executors

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP

/**
 * Runs tasks on the main thread, directly or posted with a delay, or on a disk IO thread.
 */
@RestrictTo(LIBRARY_GROUP)
abstract class TaskExecutor {

  /**
   * Runs inline when already on the main thread, so the duration only applies when the task has to
   * be posted.
   */
  fun executeOnMainThread(runnable: Runnable, duration: Long) {
    if (isMainThread()) {
      runnable.run()
    } else {
      postToMainThread(runnable, duration)
    }
  }

  abstract fun executeOnDiskIO(runnable: Runnable)

  abstract fun isMainThread(): Boolean

  abstract fun postToMainThread(runnable: Runnable, duration: Long)
}
