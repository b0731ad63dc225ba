// Stand-in for androidx FragmentResultListener, under the name and argument order (result, key) the code uses.
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void restoreSaveHappened(Bundle result, String requestKey);
}
