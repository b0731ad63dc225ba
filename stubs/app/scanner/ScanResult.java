// Stand-in for zxing-android-embedded's BarcodeResult: the decoded barcode and the camera frame it came from.
package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

public final class ScanResult {
    public Barcode barcode;
    public Frame frame;

    public static final class Barcode {
        public String text;
        public BarcodeFormat format;
        public byte[] rawBytes;
        public Map<ResultMetadataType, Object> metadata;
    }

    public static final class Frame {
        public Image image;
        public int rotation;
        public int format;
    }

    public static final class Image {
        public byte[] bytes;
        public int width;
        public int height;
    }
}
