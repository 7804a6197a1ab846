/*
 * Static wrappers over Kotlin standard collection functions: bulk adds, binary search, sizing,
 * trimming, flattening, joining, minimum, random pick, in-place filtering and zipping. Each is
 * marked @JvmStatic on the companion for Java callers. The suppressed visibility checks let the
 * class extend CollectionsKt___CollectionsKt and reach internal helpers such as
 * collectionSizeOrDefault.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import java.util.EnumSet
import kotlin.random.Random
import okio.h

class CollectionsKt private constructor() : CollectionsKt___CollectionsKt() {
    companion object {
        /**
         * Adds elements in iteration order. a, b and c differ only in the source type: Iterable,
         * Sequence or Array.
         */
        @JvmStatic
        fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
            collection.addAll(elements)
        }

        @JvmStatic
        fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
            collection.addAll(elements)
        }

        @JvmStatic
        fun c(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
            collection.addAll(elements)
        }

        /**
         * The list must be sorted ascending. The result is the match's index, or -(insertion
         * point) - 1 when there is no match, so in a list ordered like [1, 3, 5] a value between 3
         * and 5 gives -3.
         */
        @JvmStatic
        fun d(list: List<h?>, element: h): Int {
            return list.binarySearch(element)
        }

        /**
         * Returns the size when iterable is a Collection and 10 otherwise, usable as an initial
         * capacity.
         */
        @JvmStatic
        fun e(iterable: Iterable<*>): Int {
            return iterable.collectionSizeOrDefault(10)
        }

        /**
         * Returns a new list without the last element; an empty list gives an empty list.
         */
        @JvmStatic
        fun f(list: List<Any?>): List<Any?> {
            return list.dropLast(1)
        }

        /**
         * Returns the element that iteration yields first, and throws NoSuchElementException on an
         * empty set.
         */
        @JvmStatic
        fun g(set: Set<Any?>): Any? {
            return set.first()
        }

        @JvmStatic
        fun h(lists: ArrayList<out Iterable<Any?>>): List<Any?> {
            return lists.flatten()
        }

        @JvmStatic
        fun i(iterable: Iterable<Any?>, builder: StringBuilder, separator: String): Appendable {
            return iterable.joinTo(builder, separator)
        }

        /**
         * Joins [iterable] to a string; each set bit of [defaults] (1 separator, 2 prefix, 4 postfix,
         * 8 limit, 16 truncated, 32 transform) takes the library's default for that argument instead.
         */
        @JvmStatic
        fun j(
            iterable: Iterable<Any?>,
            separator: String?,
            prefix: String?,
            postfix: String?,
            transform: ((Any?) -> CharSequence)?,
            defaults: Int
        ): String {
            // When bit 32 is clear, a null transform still appends each element as its string
            // form.
            return iterable.joinToString(
                separator = if ((defaults and 1) != 0) ", " else separator!!,
                prefix = if ((defaults and 2) != 0) "" else prefix!!,
                postfix = if ((defaults and 4) != 0) "" else postfix!!,
                limit = if ((defaults and 8) != 0) -1 else 0,
                truncated = if ((defaults and 16) != 0) "..." else throw NullPointerException(),
                transform = if ((defaults and 32) != 0) null else transform
            )
        }

        /**
         * Returns null for an empty list.
         */
        @JvmStatic
        fun <T : Comparable<T>> k(list: ArrayList<T>): T? {
            return list.minOrNull()
        }

        /**
         * Returns a list, e.g. 'a'..'c' plus 'x'..'y' gives [a, b, c, x, y].
         */
        @JvmStatic
        fun l(range: CharRange, other: CharRange): List<Char> {
            return range.plus(other)
        }

        /**
         * Throws NoSuchElementException when the collection is empty.
         */
        @JvmStatic
        fun m(collection: Collection<Any?>, random: Random.Default): Any? {
            return collection.random(random)
        }

        /**
         * Removes in place every element for which predicate returns false; the changed-or-not
         * result is discarded.
         */
        @JvmStatic
        fun <E : Enum<E>> n(set: EnumSet<E>, predicate: (E) -> Boolean) {
            set.retainAll(predicate)
        }

        /**
         * Stops at the shorter input: [1, 2, 3] with [a, b] gives [(1, a), (2, b)].
         */
        @JvmStatic
        fun o(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
            return iterable.zip(other)
        }
    }
}
