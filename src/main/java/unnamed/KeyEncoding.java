/*
 * Packs each t1 polynomial into 320 bytes, four 10-bit coefficients into every five bytes, with
 * the polynomials placed one after another.
 */
package unnamed;

/** The ML-DSA public key packing (BouncyCastle Packing.packPublicKey): t1 at 10 bits a coefficient. */
public final class KeyEncoding {
    private KeyEncoding() {
    }

    public static byte[] encodePublicKey(PolyMatrix t1, KemEngine engine) {
        Poly[] polys = (Poly[]) t1.polys;
        // A level 2 engine has 4 rows, so the key is 4 × 320 = 1280 bytes.
        byte[] out = new byte[engine.rows * 320];
        for (int p = 0; p < polys.length; p++) {
            int[] c = polys[p].coeffs;
            int base = p * 320;
            for (int i = 0; i < Poly.N / 4; i++) {
                out[base + 5 * i] = (byte) c[4 * i];
                // Byte 1 takes c[0]'s bits 8–9 in its low two bits and c[1]'s low six bits above
                // them; the byte cast drops anything higher.
                out[base + 5 * i + 1] = (byte) (c[4 * i] >> 8 | c[4 * i + 1] << 2);
                out[base + 5 * i + 2] = (byte) (c[4 * i + 1] >> 6 | c[4 * i + 2] << 4);
                out[base + 5 * i + 3] = (byte) (c[4 * i + 2] >> 4 | c[4 * i + 3] << 6);
                out[base + 5 * i + 4] = (byte) (c[4 * i + 3] >> 2);
            }
        }
        return out;
    }
}
