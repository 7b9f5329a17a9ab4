package unnamed;

import java.util.AbstractList;

/** Kotlin's AbstractMutableList: remove(int) is removeAt; kind is the role it was built with. */
public abstract class AbstractListBase extends AbstractList {
    public final int kind;

    public AbstractListBase(int kind) {
        this.kind = kind;
    }

    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
