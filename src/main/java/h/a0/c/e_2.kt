@file:JvmName("e_2")

package h.a0.c

/**
 * Shared empty result, returned for empty collections so no array is allocated.
 */
private val a: Array<Any?> = arrayOfNulls(0)

/**
 * Copies the collection into a new array, trusting the iterator over the reported size. If fewer
 * elements arrive, the array is trimmed. If more arrive, it grows: a size of 4 with 6 elements
 * grows to 6 at next = 4, then returns length 6.
 */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // the collection yielded more elements than its size reported: grow by about half
                    var newSize = (next * 3 + 1) ushr 1
                    // If next * 3 + 1 overflows, growth falls back to the fixed ceiling. At the
                    // ceiling no more fits.
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(next)
                }
                index = next
            }
        }
    }
    return a
}

@Suppress("UNCHECKED_CAST")
fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    var index = 0
    // For an empty collection, position 0 of the caller's array is set to null and that array is
    // returned.
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> =
                if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // the collection yielded more elements than its size reported: grow by about half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // when filling the caller's array, mark the end with a null instead of trimming
                    if (result === array) {
                        array[next] = null
                        return array
                    }
                    return result.copyOf(next)
                }
                index = next
            }
        }
        // Reached when the size was nonzero but the iterator yielded nothing.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
