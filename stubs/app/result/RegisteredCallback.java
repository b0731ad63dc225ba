// Stand-in for androidx ActivityResultRegistry.CallbackAndContract.
package app.result;

import contracts.ResultContract;

public final class RegisteredCallback {
    public final ResultContract contract;
    public final ResultListener callback;

    public RegisteredCallback(ResultContract contract, ResultListener callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
