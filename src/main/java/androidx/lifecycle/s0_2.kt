package androidx.lifecycle

import viewmodel.ModelExtras

class s0_2 : ViewModelProvider.Factory {
    /**
     * Every call returns a new SavedStateHandlesVM, whatever the modelClass and extras.
     */
    override fun create(modelClass: kotlin.jvm.internal.b_2, extras: ModelExtras): ViewModel {
        return SavedStateHandlesVM()
    }
}
