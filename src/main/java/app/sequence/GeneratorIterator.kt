/*
 * Lazily iterates a generator: initial() gives the first value, step() each later one from the
 * previous value, and a null result ends iteration.
 */
package app.sequence

class GeneratorIterator<T : Any>(val generator: GeneratorSequence<T>) : Iterator<T> {
    var nextValue: T? = null
    /**
     * -2 means not started, -1 means the value was consumed, 0 means exhausted and 1 means a value
     * is ready; next and hasNext compute only when the state is negative.
     */
    var state: Int = -2

    fun calcNext() {
        nextValue = if (state == -2) generator.initial() else generator.step(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        state = -1
        return result as T
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }
}
