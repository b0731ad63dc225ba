// Stand-in for androidx.datastore byte sink (compile-only).
package app.io;

public interface ByteSink {
    void writeBytes(int offset, int length, byte[] buffer);
}
