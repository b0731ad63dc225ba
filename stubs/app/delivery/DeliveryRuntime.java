// Stand-in for datatransport TransportRuntime (compile-only).
package app.delivery;

public class DeliveryRuntime {
    public final Uploader uploader = new Uploader();

    /**
     * Makes a new runtime on each call, whereas TransportRuntime.getInstance() returns one shared
     * instance.
     */
    public static DeliveryRuntime getInstance() {
        return new DeliveryRuntime();
    }

    public static class Uploader {
        public void upload(Object transportContext, int attempt) {}
    }
}
