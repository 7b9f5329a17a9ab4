package unnamed;

import java.nio.ByteBuffer;

/** A FlatBuffers table: its buffer (a ByteBuffer) and position. */
public class FlatBufferTable {
    public Object buffer;
    public int position;

    /** Offset of the field at vtable offset vtableOffset, 0 when the field is absent (FlatBuffers Table.__offset). */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
