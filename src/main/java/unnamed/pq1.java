package unnamed;

/** LifecycleRegistry under its shrunk name, reduced to its current state (h). */
public class pq1 {
    public bq1 h = bq1.INITIALIZED;
}
