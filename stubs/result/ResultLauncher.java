// Stand-in for androidx ActivityResultLauncher: launch (a) hands the input to its registry.
package result;

import androidx.activity.result.ActivityResultRegistry;

import contracts.ResultContract;

public class ResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ResultContract contract;

    public ResultLauncher(ActivityResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }

    public void a(Object input) {
        launch(input);
    }

    public void unregister() {
        registry.f(key);
    }
}
