// Stand-in for androidx.lifecycle LifecycleOwner (Kotlin, so that owners may override it with a property).
package androidx.lifecycle

interface LifecycleOwner {
    val lifecycle: Lifecycle
}
