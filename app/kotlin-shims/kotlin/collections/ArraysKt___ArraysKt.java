// Build shim, read by kotlinc alone (javac and the run use the stdlib's own class): kotlinc hides
// the stdlib's multifile part ArraysKt___ArraysKt, which the facade in src/main/java extends.
package kotlin.collections;

public class ArraysKt___ArraysKt {
}
