/*
 * Wraps a suspending block as an iterator whose coroutine uses that iterator as both receiver and
 * completion. The sequence builds a fresh iterator on each iterator() call, which restarts the
 * block.
 */
package app.sequence

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
    return iterator
}

internal fun <T> buildSequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> =
    object : Sequence<T> {
        override fun iterator(): Iterator<T> = buildIterator(block)
    }
