package app.datastore

import kotlinx.coroutines.flow.FlowCollector

// Asks the store for a read unless its data is already loaded, then forwards the store's state.
class StoreObserver(
    val store: DataStoreHolder
) {
    suspend fun observe(collector: FlowCollector<Any?>) {
        val current = store.state.value
        // Only a state that is not yet DataState triggers a read request; loaded data is collected
        // directly.
        if (current !is DataState) {
            store.events.emit(StoreChangeEvent(current))
        }
        StoreDataFlow(ib.g_2(store.state, StoreCollector(current, null))).collect(collector)
    }
}
