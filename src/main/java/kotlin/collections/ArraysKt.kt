/*
 * Static wrappers over Kotlin standard array functions: range copies with copyInto, fills with a
 * fixed or given value, and joins to text. Each is marked @JvmStatic on the companion so Java
 * callers can call it as a plain static method. The suppressed visibility checks let the class
 * extend ArraysKt___ArraysKt and use internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol
import okhttp3.internal.http2.b0

class ArraysKt private constructor() : ArraysKt___ArraysKt() {
    companion object {
        /**
         * Copies source[startIndex, endIndex) into destination starting at destinationOffset. For
         * example, startIndex 2, endIndex 5 and offset 1 write three elements to
         * destination[1..3]. copyInto throws if the range or the room in destination is out of
         * bounds. b, c and d do the same for their array types.
         */
        @JvmStatic
        fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            source.copyInto(destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            source.copyInto(destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun c(source: Array<out Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            source.copyInto(destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            source.copyInto(destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * Writes from destination index 0, since no offset is passed.
         */
        @JvmStatic
        fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
            source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
        }

        /**
         * Copies all of source to index 0, so destination must be at least as long as source.
         */
        @JvmStatic
        fun f(source: Array<out Any?>, destination: Array<Any?>) {
            source.copyInto(destination)
        }

        @JvmStatic
        fun g(array: Array<Any?>, element: b0, fromIndex: Int, toIndex: Int) {
            array.fill(element, fromIndex, toIndex)
        }

        @JvmStatic
        fun h(array: IntArray) {
            array.fill(-1)
        }

        @JvmStatic
        fun i(array: Array<Any?>, symbol: Symbol) {
            array.fill(symbol)
        }

        /**
         * With a null transform, [1, 2] appends "<1, 2>" using the default separator ", ".
         */
        @JvmStatic
        fun j(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
            array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
        }

        /**
         * [a, b] gives "a, b", and an empty array gives "".
         */
        @JvmStatic
        fun k(array: Array<out Any?>): String {
            return array.joinToString(", ")
        }
    }
}
