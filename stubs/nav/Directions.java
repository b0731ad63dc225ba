// Stand-in for androidx NavDirections: an action id with its arguments. The generated classes implement it under
// three spellings (getActionId/getArguments, getActionId/toBundle, b/a); each default reaches the implemented one.
package nav;

import android.os.Bundle;

public interface Directions {
    default int getActionId() {
        return b();
    }

    default Bundle getArguments() {
        return toBundle();
    }

    default Bundle toBundle() {
        return a();
    }

    default Bundle a() {
        return getArguments();
    }

    default int b() {
        return getActionId();
    }
}
