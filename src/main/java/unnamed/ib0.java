package unnamed;

import org.bouncycastle.asn1.DERSequence;

/** BouncyCastle DERSequence; T is its cached contents length (-1: not worked out), unused here. */
public class ib0 extends DERSequence implements c0 {
    public int T = -1;

    public ib0(n elements, boolean unused) {
        super(elements);
    }
}
