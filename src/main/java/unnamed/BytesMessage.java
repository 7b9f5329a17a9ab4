/*
 * Holds two byte arrays, cloned on construction, and encodes them as a DER SEQUENCE of the integer
 * zero followed by two OCTET STRINGs, key then data.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class BytesMessage extends ASN1Object {
    public final byte[] key;
    public final byte[] data;

    public BytesMessage(byte[] key, byte[] data) {
        // Cloning keeps later changes to the caller's arrays out of this message.
        this.key = Arrays.clone(key);
        this.data = Arrays.clone(data);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 3 matches the three elements added: ASN1Integer.ZERO, key and data.
        ASN1EncodableVector v = new ASN1EncodableVector(3);
        // The order of these adds fixes the element order in the encoded sequence.
        v.add(ASN1Integer.ZERO);
        v.add(new DEROctetString(key));
        v.add(new DEROctetString(data));
        return new DERSequence(v);
    }
}
