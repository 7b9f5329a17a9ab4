package unnamed;

import java.util.List;

public final class LongListMessage extends fz3 {
    private static volatile k04 PARSER;
    private static final LongListMessage DEFAULT_INSTANCE = new LongListMessage();
    private int bitField;
    private int value;
    private qz3 values = wz3.U;
    static {
        fz3.o(LongListMessage.class, DEFAULT_INSTANCE);
    }

    public static rb4 newBuilder() {
        return (rb4) DEFAULT_INSTANCE.j();
    }

    public final void addAllValues(List list) {
        qz3 current = this.values;
        if (!((ly3) current).Q) {
            wz3 longList = (wz3) current;
            this.values = longList.k(longList.S + longList.S);
        }
        ky3.d(list, this.values);
    }


    @Override
    public final Object s(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new o04(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongListMessage();
            case 4:
                return new rb4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                k04 parser = PARSER;
                if (parser == null) {
                    synchronized (LongListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ez3(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasValue() {
        return (this.bitField & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final List getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return ((wz3) this.values).size();
    }

    public final long getValuesAt(int i) {
        return ((wz3) this.values).b(i);
    }

    public final void setValue(int i) {
        this.bitField |= 1;
        this.value = i;
    }
}
