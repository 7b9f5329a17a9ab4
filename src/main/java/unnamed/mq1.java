package unnamed;

/** LifecycleOwner under its shrunk name: i() gives its lifecycle (a pq1). */
public interface mq1 {
    Object i();
}
