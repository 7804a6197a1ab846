// Stand-in for the shrunk app's string-building helpers (_COROUTINE.a_2), which no served jar holds.
package _COROUTINE;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder y(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static String o(String first, String second, String third) {
        return first + second + third;
    }

    public static String j(String text, int value) {
        return text + value;
    }

    public static String l(String first, int value, String second, int other) {
        return first + value + second + other;
    }
}
