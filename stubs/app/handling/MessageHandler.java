// Stand-in for a library message handler (compile-only).
package app.handling;

public class MessageHandler {
    public Object scheduler;
}
