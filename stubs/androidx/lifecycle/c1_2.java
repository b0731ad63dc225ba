// Stand-in for androidx.lifecycle ViewModelProvider.Factory (create is b).
package androidx.lifecycle;

import viewmodel.ModelExtras;

public interface c1_2 {
    a1_2 b(kotlin.jvm.internal.b_2 modelClass, ModelExtras extras);
}
