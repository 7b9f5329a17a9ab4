package unnamed;

/** Records a throwable with a crash reporter. */
public interface ExceptionSink {
    void report(Throwable throwable);
}
