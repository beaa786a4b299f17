// Stand-in for androidx.datastore:datastore-rxjava2, which the registry does not serve. It gives
// the RxJava 2 face of a DataStore (the served datastore-core) through kotlinx-coroutines-rx2.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class RxDataStore<T : Any>(private val delegate: DataStore<T>, private val scope: CoroutineScope) {

    fun data(): Flowable<T> = delegate.data.asFlowable(scope.coroutineContext)

    /** Runs transform on the stored value and stores what its Single returns. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext) { delegate.updateData { current -> transform.apply(current).await() } }
}
