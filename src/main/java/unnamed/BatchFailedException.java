package unnamed;

import java.io.IOException;

/** A pipelined group of BHTTP chunk requests that failed, with the group's size. */
public final class BatchFailedException extends IOException {
    public final int batchSize;

    public BatchFailedException(int batchSize, Throwable cause) {
        super("BHTTP batch of " + batchSize + " failed: " + cause.getMessage(), cause);
        this.batchSize = batchSize;
    }
}
