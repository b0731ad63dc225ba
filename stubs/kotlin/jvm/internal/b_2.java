// Stand-in for Kotlin ClassReference (compile-only; Java because kotlinc refuses Kotlin sources in kotlin.*).
package kotlin.jvm.internal;

public class b_2 {
}
