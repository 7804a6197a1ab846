/*
 * Static wrappers over Kotlin standard string functions: substrings around delimiters, searching,
 * padding, replacing, splitting and prefix or suffix tests. Each is marked @JvmStatic on the
 * companion so Java callers can reach it as a plain static method. Several fix an argument to a
 * constant delimiter, suffix or bound. The three that take a defaults mask test one bit to choose
 * between the passed argument and the library default.
 */
package kotlin.text

class StringsKt private constructor() : StringsKt___StringsKt() {
    companion object {
        /**
         * Returns the text after the first '$', e.g. "Outer$Inner" gives "Inner"; with no '$' the
         * whole string comes back. B does the same with any delimiter.
         */
        @JvmStatic
        fun A(value: String): String {
            return value.substringAfter('$')
        }

        @JvmStatic
        fun B(value: String, delimiter: String): String {
            return value.substringAfter(delimiter)
        }

        /**
         * Returns the text after the last '.', or "" when there is none: "a.b.C" gives "C". D
         * returns the whole string instead of "" in that case.
         */
        @JvmStatic
        fun C(value: String): String {
            return value.substringAfterLast('.', "")
        }

        @JvmStatic
        fun D(value: String): String {
            return value.substringAfterLast('.')
        }

        /**
         * E and F keep the text before the first '!' or '#', returning the whole string if it is
         * absent.
         */
        @JvmStatic
        fun E(value: String): String {
            return value.substringBefore('!')
        }

        @JvmStatic
        fun F(value: String): String {
            return value.substringBefore("#")
        }

        /**
         * Keeps the text before the last '.', so "a.b.c" gives "a.b".
         */
        @JvmStatic
        fun G(value: String): String {
            return value.substringBeforeLast(".")
        }

        /**
         * Strips each line's leading whitespace up to the default '|' margin prefix, and drops the
         * first and last lines if they are blank.
         */
        @JvmStatic
        fun H(value: String): String {
            return value.trimMargin()
        }

        /**
         * The end index is fixed at 8, so this reads chars[startIndex until 8]. It throws if the
         * array is shorter than 8 or startIndex exceeds 8.
         */
        @JvmStatic
        fun a(chars: CharArray, startIndex: Int): String {
            return chars.concatToString(startIndex, 8)
        }

        @JvmStatic
        fun b(sequence: CharSequence, character: Char): Boolean {
            return sequence.contains(character)
        }

        @JvmStatic
        fun c(sequence: CharSequence, other: String): Boolean {
            return sequence.contains(other)
        }

        /**
         * Drops the first character; "" stays "".
         */
        @JvmStatic
        fun d(value: String): String {
            return value.drop(1)
        }

        @JvmStatic
        fun e(sequence: CharSequence, character: Char): Boolean {
            return sequence.endsWith(character)
        }

        @JvmStatic
        fun f(value: String, suffix: String): Boolean {
            return value.endsWith(suffix)
        }

        /**
         * Compares ignoring case. Two nulls are equal, and a null against a non-null is not.
         */
        @JvmStatic
        fun g(value: String?, other: String?): Boolean {
            return value.equals(other, ignoreCase = true)
        }

        /** Bit 2 of [defaults] selects the default start index 0 instead of [startIndex]. */
        @JvmStatic
        fun h(sequence: CharSequence, character: Char, startIndex: Int, defaults: Int): Int {
            return sequence.indexOf(character, if ((defaults and 2) != 0) 0 else startIndex)
        }

        @JvmStatic
        fun i(sequence: CharSequence, other: String): Int {
            return sequence.indexOf(other)
        }

        /** Bit 2 of [defaults] selects the default start index (the last index) instead of [startIndex]. */
        @JvmStatic
        fun j(sequence: CharSequence, character: Char, startIndex: Int, defaults: Int): Int {
            // Searches backward from the chosen index, returning -1 if the character is not found.
            return sequence.lastIndexOf(character, if ((defaults and 2) != 0) sequence.lastIndex else startIndex)
        }

        /**
         * Returns the position of the last " @", or -1 if it does not occur.
         */
        @JvmStatic
        fun k(value: String): Int {
            return value.lastIndexOf(" @")
        }

        /**
         * Left-pads with zeros up to length: "7" with 3 gives "007". Longer strings are unchanged,
         * and a negative length throws.
         */
        @JvmStatic
        fun l(value: String, length: Int): String {
            return value.padStart(length, '0')
        }

        /**
         * Compares length characters of value, from thisOffset, with the start of "Infinity",
         * ignoring case. For example, ("-inf", 1, 3) is true.
         */
        @JvmStatic
        fun m(value: String, thisOffset: Int, length: Int): Boolean {
            return value.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)
        }

        @JvmStatic
        fun n(value: String, prefix: String): String {
            return value.removePrefix(prefix)
        }

        /**
         * Removes a trailing "Client" if present: "HttpClient" gives "Http".
         */
        @JvmStatic
        fun o(value: String): String {
            return value.removeSuffix("Client")
        }

        /**
         * A negative count throws IllegalArgumentException.
         */
        @JvmStatic
        fun p(value: String, count: Int): String {
            return value.repeat(count)
        }

        @JvmStatic
        fun q(value: String, oldChar: Char, newChar: Char): String {
            return value.replace(oldChar, newChar)
        }

        @JvmStatic
        fun r(value: String, oldValue: String, newValue: String): String {
            return value.replace(oldValue, newValue)
        }

        /**
         * Deletes [startIndex, endIndex): "abcdef" with 1 and 3 gives "adef". The cast selects the
         * CharSequence overload, so the result is a CharSequence.
         */
        @JvmStatic
        fun s(value: String, startIndex: Int, endIndex: Int): CharSequence {
            return (value as CharSequence).replaceRange(startIndex, endIndex, "")
        }

        /**
         * Splits at any of the given characters: "a,b;c" with ',' and ';' gives [a, b, c].
         */
        @JvmStatic
        fun t(sequence: CharSequence, delimiters: CharArray): List<String> {
            return sequence.split(*delimiters)
        }

        /** Bit 4 of [defaults] selects the default limit 0 instead of [limit]. */
        @JvmStatic
        fun u(sequence: CharSequence, delimiters: Array<out String>, limit: Int, defaults: Int): List<String> {
            // A limit of 0 places no cap on the number of parts.
            return sequence.split(*delimiters, limit = if ((defaults and 4) != 0) 0 else limit)
        }

        /**
         * v and w ignore case, unlike y and z; w and z start matching at startIndex.
         */
        @JvmStatic
        fun v(value: String, prefix: String): Boolean {
            return value.startsWith(prefix, ignoreCase = true)
        }

        @JvmStatic
        fun w(value: String, prefix: String, startIndex: Int): Boolean {
            return value.startsWith(prefix, startIndex, ignoreCase = true)
        }

        /**
         * True only when the first character is '-'; an empty sequence gives false.
         */
        @JvmStatic
        fun x(sequence: CharSequence): Boolean {
            return sequence.startsWith('-')
        }

        @JvmStatic
        fun y(value: String, prefix: String): Boolean {
            return value.startsWith(prefix)
        }

        @JvmStatic
        fun z(value: String, prefix: String, startIndex: Int): Boolean {
            return value.startsWith(prefix, startIndex)
        }
    }
}
