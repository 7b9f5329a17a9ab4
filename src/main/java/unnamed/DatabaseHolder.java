/*
 * Bundles a given WorkDatabase with a new TaskQueue; both are final fields set once in the
 * constructor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class DatabaseHolder
{
    public final WorkDatabase database;
    public final TaskQueue queue;

    public DatabaseHolder(WorkDatabase database)
    {
        this.database = database;
        this.queue = new TaskQueue(2);
    }

}
