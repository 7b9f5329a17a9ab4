/*
 * Defines the three ML-KEM parameter sets as named constants. Each one builds its own MlKemCore
 * from k, which is 2, 3 or 4 for the 512, 768 and 1024 sets.
 */
package unnamed;

import org.bouncycastle.crypto.KEMParameters;

public final class MlKemParameterSet implements KEMParameters {
    public static final MlKemParameterSet ML_KEM_512 = new MlKemParameterSet("ML-KEM-512", 2);
    public static final MlKemParameterSet ML_KEM_768 = new MlKemParameterSet("ML-KEM-768", 3);
    public static final MlKemParameterSet ML_KEM_1024 = new MlKemParameterSet("ML-KEM-1024", 4);

    public final String name;
    public final MlKemCore core;

    public MlKemParameterSet(String name, int k) {
        this.name = name;
        this.core = new MlKemCore(k);
    }
}
