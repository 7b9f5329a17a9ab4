package unnamed;

import org.bouncycastle.math.ec.ECLookupTable;

/** A BouncyCastle ECLookupTable, seen through the members the precomputation uses. */
public final class CurveLookupTable {
    public final ECLookupTable table;

    public CurveLookupTable(ECLookupTable table) {
        this.table = table;
    }

    public int size() {
        return table.getSize();
    }
}
