/*
 * Adapts two kinds of byte destination to one OutputStream. The constructor that is used fixes the
 * mode: 0 wraps a FileOutputStream, 1 wraps a ByteSink. Each override checks the mode, then passes
 * the call straight to the file stream or routes the bytes into the sink.
 */
package app.datastore

import app.io.ByteSink
import java.io.FileOutputStream
import java.io.OutputStream

class DualOutputStream : OutputStream {
    val mode: Int
    val target: Any

    /**
     * Mode 0 sends every write and flush straight to this file stream.
     */
    constructor(stream: FileOutputStream) {
        this.mode = 0
        this.target = stream
    }

    /**
     * In mode 0 this returns without closing the wrapped FileOutputStream.
     */
    override fun close() {
        if (mode == 0) {
            return
        }
        super.close()
    }

    override fun flush() {
        if (mode == 0) {
            val stream = target as FileOutputStream
            stream.flush()
        } else {
            super.flush()
        }
    }

    /**
     * In mode 1, OutputStream.write(buffer) passes on to write(buffer, 0, buffer.size), so the
     * whole array reaches the sink.
     */
    override fun write(buffer: ByteArray) {
        if (mode == 0) {
            val stream = target as FileOutputStream
            stream.write(buffer)
        } else {
            super.write(buffer)
        }
    }

    constructor(data: ByteSink) {
        this.mode = 1
        this.target = data
    }

    override fun write(byte: Int) {
        if (mode == 0) {
            val stream = target as FileOutputStream
            stream.write(byte)
        } else {
            // The byte is wrapped in a one-element array, so the sink gets offset 0 and length 1.
            write(byteArrayOf(byte.toByte()), 0, 1)
        }
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        if (mode == 0) {
            val stream = target as FileOutputStream
            stream.write(buffer, offset, length)
        } else {
            val array = target as ByteSink
            // The sink takes offset and length before the array.
            array.writeBytes(offset, length, buffer)
        }
    }
}
