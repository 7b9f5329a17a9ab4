package unnamed;

/** The level a region is shown at; AppViewModel fires one event per constant, by ordinal. */
public enum RegionLevel {
    BRAZIL,
    STATE,
    CITY,
    ISP,
    CARRIER,
    SIGNAL,
}
