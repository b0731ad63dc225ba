// Stand-in for kotlinx-serialization's JSON Composer output (FlaggedWrapper.print*): compile-only.
package jsonio;

public class JsonWriter {
    /**
     * Every write here is discarded, so nothing is output; the library's Composer appends each
     * value to its output.
     */
    public void writeLong(long value) {
    }

    public void writeChar(char value) {
    }

    public void writeText(String value) {
    }

    public void writeQuoted(String value) {
    }
}
