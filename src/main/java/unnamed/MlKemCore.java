package unnamed;

import org.bouncycastle.crypto.kems.mlkem.MLKEMEngine;
import org.bouncycastle.crypto.params.MLKEMParameters;

/** Renamed BouncyCastle MLKEMEngine: holds the real engine for module rank k (2, 3 or 4). */
public final class MlKemCore {
    public final MLKEMEngine engine;

    public MlKemCore(int k) {
        MLKEMParameters params = k == 2 ? MLKEMParameters.ml_kem_512
                : k == 3 ? MLKEMParameters.ml_kem_768 : MLKEMParameters.ml_kem_1024;
        this.engine = MLKEMEngine.getInstance(params);
    }
}
