package unnamed;

import kotlin.Unit;

/** kotlin.Unit, the result of a call that returns nothing. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
