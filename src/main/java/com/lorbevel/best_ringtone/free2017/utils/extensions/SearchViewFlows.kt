package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.view.View
import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** One query-text event of a SearchView: the text, and whether it was submitted or only typed. */
data class QueryTextModel(val text: CharSequence, val isSubmit: Boolean)

/** The SearchView's query as it is typed or submitted, starting with the current query. */
fun SearchView.queryTextChanges(): Flow<QueryTextModel> = callbackFlow {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            trySend(QueryTextModel(query, true))
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            trySend(QueryTextModel(newText, false))
            return true
        }
    })
    trySend(QueryTextModel(query, false))
    awaitClose { setOnQueryTextListener(null) }
}

/** The view's focus, starting with whether it has focus now. */
fun View.focusChanges(): Flow<Boolean> = callbackFlow {
    setOnFocusChangeListener { _, hasFocus -> trySend(hasFocus) }
    trySend(hasFocus())
    awaitClose { onFocusChangeListener = null }
}
