// Build shim, read by kotlinc alone (javac and the run use the stdlib's own class): kotlinc hides
// the stdlib's multifile part StringsKt___StringsKt, which the facade in src/main/java extends.
package kotlin.text;

public class StringsKt___StringsKt {
}
