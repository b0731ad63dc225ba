// Stand-in for a Firebase subscriber holder (compile-only).
package subscribers;

public class SubscriberHolder {
    public Object listener;
}
