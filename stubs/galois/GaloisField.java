// Stand-in for the obfuscated Reed-Solomon field constant: zxing's GF(256) used by QR codes.
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GaloisField {
    public static final GenericGF FIELD = GenericGF.QR_CODE_FIELD_256;
}
