package unnamed;

import org.bouncycastle.asn1.DERSequence;

/** Renamed BouncyCastle DERSequence. */
public class EncodedBody extends DERSequence implements MessageBody {
    /** DERSequence's cached contents length, -1 for not worked out yet; the real one is private. */
    public int limit = -1;

    /** sorted is the shrunk build's flag for a merged set role; a sequence keeps its order. */
    public EncodedBody(ByteBuilder elements, boolean sorted) {
        super(elements);
    }
}
