package unnamed;

import java.util.concurrent.TimeUnit;

/** Kotlin's DurationUnit: the unit a duration setting is given in. */
public enum TimeScale {
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit unit;

    TimeScale(TimeUnit unit) {
        this.unit = unit;
    }
}
