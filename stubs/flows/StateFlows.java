// Stand-in for kotlinx MutableStateFlow factory.
package flows;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class StateFlows {
    public static MutableStateFlow<Object> create(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }
}
