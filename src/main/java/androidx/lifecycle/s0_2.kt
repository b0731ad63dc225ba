package androidx.lifecycle

import viewmodel.ModelExtras

class s0_2 : c1_2 {
    /**
     * Every call returns a new w0_2, whatever the modelClass and extras.
     */
    override fun b(modelClass: kotlin.jvm.internal.b_2, extras: ModelExtras): a1_2 {
        return w0_2()
    }
}
