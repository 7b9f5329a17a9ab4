package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECConstants;

/** BouncyCastle's ECConstants, with the two cofactors ECPointValidator tests by name. */
public interface CurveConstants extends ECConstants {
    BigInteger TYPE_A = TWO;
    BigInteger TYPE_B = FOUR;
}
