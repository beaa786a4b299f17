/*
 * Worker-thread contract: runBlocking executes a Task and returns what its execute produces.
 */
package app.transaction;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface TransactionRunner {
    <T> T runBlocking(Task<T> task);

    interface Task<T> {
        T execute();
    }
}
