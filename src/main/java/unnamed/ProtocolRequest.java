package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class ProtocolRequest extends ASN1Object {
    public int version;
    public byte[] prefix;
    public byte[] nonce;
    public SphincsPlusPublicKey extra;


    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(ASN1Integer.valueOf(version));
        v.add(new DEROctetString(prefix));
        v.add(new DEROctetString(nonce));
        // When extra is null only version, prefix and nonce are encoded. Otherwise a new SphincsPlusPublicKey built
        // from its two fields goes last.
        SphincsPlusPublicKey source = extra;
        if (source != null) {
            SphincsPlusPublicKey copy = new SphincsPlusPublicKey();
            copy.seed = Arrays.clone(source.seed);
            copy.root = Arrays.clone(source.root);
            v.add(copy);
        }
        return new DERSequence(v);
    }
}
