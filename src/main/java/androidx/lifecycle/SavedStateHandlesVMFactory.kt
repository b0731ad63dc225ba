/*
 * ViewModelProvider factory with a single product, SavedStateHandlesVM, built with no input from
 * create's arguments.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class SavedStateHandlesVMFactory : ViewModelProvider.Factory {
    /**
     * Every call returns a new SavedStateHandlesVM, whatever the modelClass and extras.
     */
    override fun create(modelClass: KClass<*>, extras: CreationExtras): ViewModel {
        return SavedStateHandlesVM()
    }
}
