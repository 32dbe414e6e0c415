package app.sequence

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.RestrictsSuspension
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The receiver of a buildSequence block: yield and yieldAll hand values to the iterator.
 */
@RestrictsSuspension
abstract class SequenceScope<in T> internal constructor() {
    abstract suspend fun yield(value: T)

    abstract suspend fun yieldAll(iterator: Iterator<T>)
}

/**
 * Runs the block up to its next yield each time a value is asked for, and is the block's
 * completion, which marks the end.
 */
internal class SequenceBuilderIterator<T> : SequenceScope<T>(), Iterator<T>, Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null
    private var nextIterator: Iterator<T>? = null
    private var hasValue = false
    private var nextValue: T? = null
    private var done = false

    override fun hasNext(): Boolean {
        while (true) {
            if (hasValue) return true
            nextIterator?.let { if (it.hasNext()) return true else nextIterator = null }
            if (done) return false
            val step = nextStep!!
            nextStep = null
            step.resume(Unit)
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        if (!hasValue) return nextIterator!!.next()
        hasValue = false
        @Suppress("UNCHECKED_CAST")
        return (nextValue as T).also { nextValue = null }
    }

    override suspend fun yield(value: T) {
        nextValue = value
        hasValue = true
        suspendUntilAsked()
    }

    override suspend fun yieldAll(iterator: Iterator<T>) {
        if (!iterator.hasNext()) return
        nextIterator = iterator
        suspendUntilAsked()
    }

    private suspend fun suspendUntilAsked() = suspendCoroutineUninterceptedOrReturn<Unit> { c ->
        nextStep = c
        COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        done = true
    }
}
