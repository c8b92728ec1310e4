/*
 * A FIFO queue stored in a circular array whose capacity is always a power of two, so indices wrap
 * by masking with size minus one. When an add makes tail meet head, the array doubles.
 */
package o

internal open class ArrayQueue<T : Any> {
    private var elements: Array<Any?> = Array(16) { null }
    private var head = 0
    private var tail = 0

    fun isEmpty(): Boolean = head == tail

    fun addLast(element: T) {
        elements[tail] = element
        tail = tail + 1 and (elements.size - 1)
        if (tail == head) grow()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = head + 1 and (elements.size - 1)
        return element as T
    }

    private fun grow() {
        val oldElements = elements
        // Unrolls the ring into the new array. For example, with size 16 and head 5, slots 5 to 15
        // go to 0 to 10 and slots 0 to 4 go to 11 to 15, which leaves tail at 16.
        val newElements = arrayOfNulls<Any>(oldElements.size shl 1)
        oldElements.copyInto(newElements, 0, head, oldElements.size)
        oldElements.copyInto(newElements, oldElements.size - head, 0, head)
        elements = newElements
        head = 0
        tail = oldElements.size
    }
}
