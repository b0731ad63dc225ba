// Stand-in for datatransport's TransportBackend.decorate (DispatchTask kind 21): compile-only.
package backendimpl;

import transportmodel.EventRecord;

public class BackendDecorator {
    public EventRecord decorate(EventRecord event) {
        return event;
    }
}
