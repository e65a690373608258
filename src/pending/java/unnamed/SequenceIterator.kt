/*
 * Iterates one of two sequence kinds chosen by mode: 0 for a GeneratorSequence, 1 for an id4 read
 * through an iterator over seq.a. In mode 1, current holds that iterator and index counts elements
 * consumed; in mode 0, current holds the last value and index encodes the state.
 */
package unnamed

import java.util.NoSuchElementException

class SequenceIterator : MutableIterator<Any?>, MapMarker {

	constructor(seq: id4) {
		this.mode = 1
		this.source = seq
		this.current = seq.a.iterator()
		this.index = 0
	}

	constructor(seq: GeneratorSequence) {
		this.mode = 0
		this.source = seq
		this.index = -2
	}

	private val mode: Int
	private val source: Any
	private var current: Any? = null
	private var index: Int

	/**
	 * Index states in mode 0: -2 not started, -1 value handed out, 1 value ready, 0 ended once b
	 * or c returns null.
	 */
	private fun calcNext() {
		this.current = if (this.index == -2) (this.source as GeneratorSequence)
			.b.invoke() else (this.source as GeneratorSequence).c.invoke(this.current as Any)
		this.index = if (this.current == null) 0 else 1
	}

	override operator fun hasNext(): kotlin.Boolean {
		when (this.mode) {
			0 -> {
				if (this.index < 0) {
					this.calcNext()
				}

				return this.index == 1
			}
			else -> {
				val seq = this.source as id4
				val iterator = this.current as Iterator<*>

				// Example: with seq.b = 2 and seq.c = 5 the first two elements are skipped and
				// three are returned.
				while (this.index < seq.b && iterator.hasNext()) {
					iterator.next()
					++this.index
				}

				return this.index < seq.c && iterator.hasNext()
			}
		}
	}

	override operator fun next(): Any? {
		when (this.mode) {
			0 -> {
				if (this.index < 0) {
					this.calcNext()
				}

				if (this.index == 0) {
					throw NoSuchElementException()
				}
				val result = this.current
				this.index = -1
				return result
			}
			else -> {
				val seq = this.source as id4
				val iterator = this.current as Iterator<*>

				while (this.index < seq.b && iterator.hasNext()) {
					iterator.next()
					++this.index
				}

				if (this.index >= seq.c) {
					throw NoSuchElementException()
				} else {
					++this.index
					return iterator.next()
				}
			}
		}
	}

	override fun remove() {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}
}
