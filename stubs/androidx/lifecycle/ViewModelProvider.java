// Stand-in for androidx.lifecycle ViewModelProvider: its Factory.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(KClass<?> modelClass, CreationExtras extras);
    }
}
