package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** DataMessage's mended message info: entries are read, built on, written and read back. */
public class DataMessageTest {

    @Test
    public void entriesSurviveAReadAndAWrite() throws Exception {
        // Field 1 holds one entry of two bytes (its field 1 = 5), which the entry keeps as read.
        byte[] bytes = {0x0a, 0x02, 0x08, 0x05};
        DataMessage read = DataMessage.parseFrom(bytes);
        assertEquals(1, read.getDataCount());
        assertArrayEquals(bytes, read.toByteArray());

        DataEntry entry = read.getData(0);
        DataMessage built = (DataMessage) DataMessage.newBuilder(read).addData(entry).build();
        assertEquals(2, built.getDataCount());
        assertArrayEquals(new byte[] {0x0a, 0x02, 0x08, 0x05, 0x0a, 0x02, 0x08, 0x05}, built.toByteArray());
        assertEquals(built, DataMessage.parseFrom(built.toByteArray()));
    }
}
