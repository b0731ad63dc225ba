// Stand-in for androidx ActivityResultLauncher: launch hands the input to its registry.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Concrete in this stub, while androidx's ActivityResultLauncher is abstract and also exposes
 * getContract.
 */
public class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }

    public void unregister() {
        registry.unregister(key);
    }
}
