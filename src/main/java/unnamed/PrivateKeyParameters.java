/*
 * Builds a key-encapsulation private key from either a 32-byte seed or a full encoded key, and
 * recomputes the public key in both cases. From a seed, a hash expands it into matrix, noise and
 * random seeds; secret and error polynomials are sampled; a generated matrix is multiplied by the
 * transformed secret; the error is added and the result compressed; six byte parts are then
 * stored. From a full encoding, the same six parts are sliced out and the matrix product is rerun
 * to rebuild the public key. An optional supplied public key must match the recomputed one.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public final class PrivateKeyParameters extends KeyParameters {
    /**
     * The six parts in encoding order are a 32-byte matrix seed, a 32-byte random seed, a 64-byte
     * hash, then the secret, error and packed rounded polynomial bytes.
     */
    public final byte[] secretKeyS;
    public final byte[] secretKeyT;
    public final byte[] secretKeyU;
    public final byte[] secretPolyV;
    public final byte[] secretPolyW;
    public final byte[] secretPolyX;
    /**
     * Recomputed by the constructor from the secret, the error and the generated matrix.
     */
    public final byte[] publicKeyEncoded;
    /**
     * The 32-byte input seed, or null when the key was built from a full encoding.
     */
    public final byte[] seed;
    /**
     * 0 when a seed is kept, 2 otherwise.
     */
    public final int storageFormat;

    public PrivateKeyParameters(KyberParameters parameters, byte[] encoding, KyberPublicKeyParameters publicKeyParameters) {
        super(parameters, true);
        KemEngine engine = new KemEngine(parameters.level, 2);
        int columns = engine.columns;
        int polyBytes = engine.polyBytes;
        int rows = engine.rows;
        // Any other length is parsed as a full encoding.
        if (encoding.length == 32) {
            // A 32-byte encoding is a seed from which the whole key is derived.
            byte[] expanded = new byte[128];
            byte[] hashOutput = new byte[64];
            byte[] matrixSeed = new byte[32];
            byte[] noiseSeed = new byte[64];
            byte[] randomSeed = new byte[32];
            PolyMatrix matrix = new PolyMatrix(engine, 29);
            Poly[] secret = (Poly[]) new PolyVector(engine).polys;
            Poly[] error = (Poly[]) new PolyMatrix(engine, 28).polys;
            PolyMatrix product = new PolyMatrix(engine, 28);
            PolyMatrix rounded = new PolyMatrix(engine, 28);
            HashFunction hash = engine.hash;
            // The hash takes the seed, then rows, then columns; changing this order or the
            // 128-byte split below changes every derived key.
            hash.update(encoding, 0, 32);
            hash.updateByte((byte) rows);
            hash.updateByte((byte) columns);
            hash.finish(expanded, 0, 128);
            // The 128 bytes split as 0–31 matrix seed, 32–95 noise seed and 96–127 random seed.
            System.arraycopy(expanded, 0, matrixSeed, 0, 32);
            System.arraycopy(expanded, 32, noiseSeed, 0, 64);
            System.arraycopy(expanded, 96, randomSeed, 0, 32);
            matrix.generate(matrixSeed);
            // Secret polynomials take nonces 0, 1, … and error nonces start at columns, so when
            // secret.length equals columns the runs don't overlap; for example, columns 3 gives
            // 0–2 and 3–5.
            short nonce = 0;
            for (int i = 0; i < secret.length; i++) {
                secret[i].sampleNoise(noiseSeed, nonce);
                nonce++;
            }
            short errorNonce = (short) columns;
            for (int i = 0; i < error.length; i++) {
                error[i].sampleNoise(noiseSeed, errorNonce);
                errorNonce++;
            }
            // The secret is copied before transform, so secret keeps its untransformed
            // coefficients for serialization below; each polynomial has 256 coefficients.
            PolyVector transformed = new PolyVector(engine);
            for (int i = 0; i < secret.length; i++) {
                Poly source = secret[i];
                Poly target = ((Poly[]) transformed.polys)[i];
                System.arraycopy(source.coeffs, 0, target.coeffs, 0, 256);
            }
            transformed.transform();
            // product is matrix × transformed secret, brought back by invTransform and scale; the
            // error is then added by matching index, and reduce and compressInto fill rounded.
            matrix.multiply(product, transformed);
            product.invTransform();
            product.scale();
            for (int i = 0; i < ((Poly[]) product.polys).length; i++) {
                Poly sum = ((Poly[]) product.polys)[i];
                Poly addend = error[i];
                for (int n = 0; n < 256; n++) {
                    sum.coeffs[n] += addend.coeffs[n];
                }
            }
            product.reduce();
            product.compressInto(rounded);
            // The public key is encoded from product after reduce, not from rounded.
            byte[] publicKey = KeyEncoding.encodePublicKey(product, engine);
            // The same hash object then takes the matrix seed and the public key and writes the
            // 64-byte hashOutput that becomes secretKeyU.
            hash.update(matrixSeed, 0, 32);
            hash.update(publicKey, 0, publicKey.length);
            hash.finish(hashOutput, 0, 64);
            byte[][] parts = new byte[6][];
            parts[0] = matrixSeed;
            parts[1] = randomSeed;
            parts[2] = hashOutput;
            // Secret and error are serialized at polyBytes per polynomial, giving
            // columns·polyBytes and rows·polyBytes bytes.
            parts[3] = new byte[columns * polyBytes];
            for (int i = 0; i < columns; i++) {
                secret[i].toBytes(parts[3], i * polyBytes);
            }
            parts[4] = new byte[rows * polyBytes];
            for (int i = 0; i < rows; i++) {
                error[i].toBytes(parts[4], i * polyBytes);
            }
            // 416 bytes per rounded polynomial: 32 blocks of 13 bytes, each holding eight 13-bit
            // values (8·13 = 104 bits = 13 bytes), for 256 coefficients.
            parts[5] = new byte[rows * 416];
            for (int i = 0; i < rows; i++) {
                Poly poly = ((Poly[]) rounded.polys)[i];
                byte[] out = parts[5];
                int base = i * 416;
                // Packs each group of eight 13-bit values into 13 bytes.
                for (int block = 0; block < 32; block++) {
                    int[] values = new int[8];
                    int index = block * 8;
                    int[] coeffs = poly.coeffs;
                    for (int n = 0; n < 8; n++) {
                        // The stored value is 4096 − coefficient, which fits 13 bits only for
                        // coefficients from −4095 to 4096; for example, coefficient 0 becomes
                        // 0x1000, its low byte 0 goes to out[offset] and its top bits 0x10 go into
                        // the low five bits of out[offset + 1].
                        values[n] = 4096 - coeffs[index + n];
                    }
                    int offset = block * 13 + base;
                    out[offset] = (byte) values[0];
                    out[offset + 1] = (byte) ((values[0] >> 8) | (values[1] << 5));
                    out[offset + 2] = (byte) (values[1] >> 3);
                    out[offset + 3] = (byte) ((values[1] >> 11) | (values[2] << 2));
                    out[offset + 4] = (byte) ((values[2] >> 6) | (values[3] << 7));
                    out[offset + 5] = (byte) (values[3] >> 1);
                    out[offset + 6] = (byte) ((values[3] >> 9) | (values[4] << 4));
                    out[offset + 7] = (byte) (values[4] >> 4);
                    out[offset + 8] = (byte) ((values[4] >> 12) | (values[5] << 1));
                    out[offset + 9] = (byte) ((values[5] >> 7) | (values[6] << 6));
                    out[offset + 10] = (byte) (values[6] >> 2);
                    out[offset + 11] = (byte) ((values[6] >> 10) | (values[7] << 3));
                    out[offset + 12] = (byte) (values[7] >> 5);
                }
            }
            // Assigned in the same order in which getEncoded concatenates them.
            secretKeyS = parts[0];
            secretKeyT = parts[1];
            secretKeyU = parts[2];
            secretPolyV = parts[3];
            secretPolyW = parts[4];
            secretPolyX = parts[5];
            publicKeyEncoded = publicKey;
            seed = encoding;
        } else {
            byte[] matrixSeed = secretKeyS = Arrays.copyOfRange(encoding, 0, 32);
            secretKeyT = Arrays.copyOfRange(encoding, 32, 64);
            secretKeyU = Arrays.copyOfRange(encoding, 64, 128);
            // Part boundaries: for example, if columns and rows are 2 and polyBytes is 384,
            // errorStart is 896, roundedStart is 1664 and the key ends at 2496.
            int errorStart = columns * polyBytes + 128;
            byte[] secretBytes = secretPolyV = Arrays.copyOfRange(encoding, 128, errorStart);
            int roundedStart = rows * polyBytes + errorStart;
            byte[] errorBytes = secretPolyW = Arrays.copyOfRange(encoding, errorStart, roundedStart);
            byte[] roundedBytes = Arrays.copyOfRange(encoding, roundedStart, rows * 416 + roundedStart);
            secretPolyX = roundedBytes;
            PolyMatrix matrix = new PolyMatrix(engine, 29);
            Poly[] secret = (Poly[]) new PolyVector(engine).polys;
            Poly[] error = (Poly[]) new PolyMatrix(engine, 28).polys;
            PolyMatrix product = new PolyMatrix(engine, 28);
            PolyMatrix rounded = new PolyMatrix(engine, 28);
            for (int i = 0; i < columns; i++) {
                secret[i].fromBytes(secretBytes, i * polyBytes);
            }
            for (int i = 0; i < rows; i++) {
                error[i].fromBytes(errorBytes, i * polyBytes);
            }
            for (int i = 0; i < rows; i++) {
                Poly poly = ((Poly[]) rounded.polys)[i];
                int base = i * 416;
                // Unpacks each group of 13 bytes into eight 13-bit values.
                for (int block = 0; block < 32; block++) {
                    int offset = block * 13 + base;
                    int index = block * 8;
                    int[] bytes = new int[13];
                    for (int n = 0; n < 13; n++) {
                        bytes[n] = roundedBytes[offset + n] & 0xff;
                    }
                    int[] coeffs = poly.coeffs;
                    // Each 13-bit field is read from the same bit positions the packing wrote and
                    // masked with 0x1fff; for example, a field of 4096 yields coefficient 0 after
                    // the subtraction below.
                    coeffs[index] = (bytes[0] | bytes[1] << 8) & 0x1fff;
                    coeffs[index + 1] = (bytes[1] >> 5 | bytes[2] << 3 | bytes[3] << 11) & 0x1fff;
                    coeffs[index + 2] = (bytes[3] >> 2 | bytes[4] << 6) & 0x1fff;
                    coeffs[index + 3] = (bytes[4] >> 7 | bytes[5] << 1 | bytes[6] << 9) & 0x1fff;
                    coeffs[index + 4] = (bytes[6] >> 4 | bytes[7] << 4 | bytes[8] << 12) & 0x1fff;
                    coeffs[index + 5] = (bytes[8] >> 1 | bytes[9] << 7) & 0x1fff;
                    coeffs[index + 6] = (bytes[9] >> 6 | bytes[10] << 2 | bytes[11] << 10) & 0x1fff;
                    coeffs[index + 7] = (bytes[11] >> 3 | bytes[12] << 5) & 0x1fff;
                    // Reverses the 4096 − coefficient mapping used when packing.
                    for (int n = 0; n < 8; n++) {
                        coeffs[index + n] = 4096 - coeffs[index + n];
                    }
                }
            }
            // The matrix is regenerated from the stored seed, so the public key is recomputed with
            // the same steps as the seed path.
            matrix.generate(matrixSeed);
            PolyVector transformed = new PolyVector(engine);
            for (int i = 0; i < secret.length; i++) {
                Poly source = secret[i];
                Poly target = ((Poly[]) transformed.polys)[i];
                System.arraycopy(source.coeffs, 0, target.coeffs, 0, 256);
            }
            transformed.transform();
            matrix.multiply(product, transformed);
            product.invTransform();
            product.scale();
            for (int i = 0; i < ((Poly[]) product.polys).length; i++) {
                Poly sum = ((Poly[]) product.polys)[i];
                Poly addend = error[i];
                for (int n = 0; n < 256; n++) {
                    sum.coeffs[n] += addend.coeffs[n];
                }
            }
            product.reduce();
            product.compressInto(rounded);
            // The public key isn't read from the encoding but derived from the secret, the error
            // and the matrix.
            publicKeyEncoded = KeyEncoding.encodePublicKey(product, engine);
            // No seed exists in this path, which makes storageFormat 2.
            seed = null;
        }
        // A supplied public key is compared byte for byte with the recomputed one, and a mismatch
        // goes to ParamChecks.fail.
        if (publicKeyParameters != null && !Arrays.areEqual(publicKeyEncoded, Arrays.clone(publicKeyParameters.publicKey))) {
            ParamChecks.fail("passed in public key does not match private values");
            throw null;
        }
        storageFormat = seed != null ? 0 : 2;
    }

    /**
     * Concatenates the six parts in the layout the parsing path reads; the seed is never included,
     * so a key built from a seed encodes in full form.
     */
    public final byte[] getEncoded() {
        byte[][] parts = new byte[6][];
        parts[0] = secretKeyS;
        parts[1] = secretKeyT;
        parts[2] = secretKeyU;
        parts[3] = secretPolyV;
        parts[4] = secretPolyW;
        parts[5] = secretPolyX;
        return Arrays.concatenate(parts);
    }
}
