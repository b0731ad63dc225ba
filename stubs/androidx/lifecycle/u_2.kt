// Stand-in for androidx.lifecycle LifecycleOwner as the obfuscated code names it: its lifecycle is a p_2.
package androidx.lifecycle

interface u_2 : LifecycleOwner {
    override val lifecycle: p_2
}
