// Stand-in for androidx.lifecycle ViewModelProvider: its Factory.
package androidx.lifecycle;

import viewmodel.ModelExtras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(kotlin.jvm.internal.b_2 modelClass, ModelExtras extras);
    }
}
