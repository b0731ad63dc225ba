// Stand-in for Crashlytics' user-metadata write request (DispatchTask kind 0): compile-only fields.
package metadata;

public class PendingRequest {
    public Object store;
    public Object userId;
}
