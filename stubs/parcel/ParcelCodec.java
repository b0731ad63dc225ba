// Stand-in for play-services internal parcel helper (compile-only).
package parcel;

public class ParcelCodec {
    public static final int FLAGS = 0;
}
