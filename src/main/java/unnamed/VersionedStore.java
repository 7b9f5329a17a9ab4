/*
 * Keeps a byte blob and its version number in a key-value session and rewrites the blob only when
 * needed. writeIfChanged, holding the session lock, compares the stored version with the one
 * versionReader derives from it and checks whether the blob can be read. It then flushes through
 * the WriterChain and reports whether it wrote.
 */
package unnamed;

public final class VersionedStore {
   public final CacheSession store;
   public final WriterChain flusher;
   public final EventHandler deserializer;
   public final Supplier dataSource;

   // parameters whose bit is set in mask are replaced by their defaults
   public VersionedStore(KeyValueStore sessionStore, String dataKey, String versionKey, EventHandler versionReader, Supplier dataProvider, EventHandler saveListener, ObserverConfig config, Supplier executor, ByteConverter dataSerializer, ByteConverter dataParser, int mask) {
      // Only bits 0x40, 0x100 and 0x200 of mask are read; other bits have no effect here.
      this(sessionStore, dataKey, versionKey, versionReader, dataProvider, saveListener, (mask & 0x40) != 0 ? null : config, executor,
            (mask & 0x100) != 0 ? new IdFactory(9) : dataSerializer,
            (mask & 0x200) != 0 ? new IdFactory(10) : dataParser);
   }

   public final WriteResult writeIfChanged(boolean checkVersion) {
      CacheSession session = this.store;
      Supplier dataSource = this.dataSource;
      boolean written;
      synchronized (session) {
         written = false;
         // With checkVersion false nothing is written, but the flush below still runs.
         if (checkVersion) {
            int storedVersion = session.prefs.getInt(session.versionKey, 0);
            EventHandler deserializer = this.deserializer;
            CacheSession current = this.store;
            // The new version is versionReader applied to the stored version, e.g. a stored 2
            // mapped to 3 triggers a write.
            int newVersion = ((Number) deserializer.invoke(current.prefs.getInt(current.versionKey, 0))).intValue();
            Object present;
            try {
               present = session.data.read() != null;
            } catch (Throwable e) {
               // A read that throws counts as an absent blob, so the data is rewritten.
               present = new FailureResult(e);
            }
            Boolean fallback = Boolean.FALSE;
            if (!(Boolean) (present instanceof FailureResult ? fallback : present) || newVersion > storedVersion) {
               StoredBlob blob = session.data;
               byte[] bytes = (byte[]) dataSource.get();
               // The blob bytes are written before the version, and both writes happen inside the
               // lock.
               blob.prefs.putBytes(blob.key, (byte[]) blob.encoder.invoke(bytes));
               session.prefs.putInt(session.versionKey, newVersion);
               written = true;
            }
         }
      }
      // The flush runs after the lock is released, and its result is returned together with the
      // written flag.
      return new WriteResult(this.flusher.flush(), written);
   }

   public VersionedStore(KeyValueStore sessionStore, String dataKey, String versionKey, EventHandler versionReader, Supplier dataProvider, EventHandler saveListener, Supplier factory, Supplier executor, EventHandler dataSerializer, EventHandler dataParser) {
      this.store = new CacheSession(sessionStore, dataKey, versionKey, dataSerializer, dataParser);
      this.flusher = new WriterChain(new CallbackTask(8, saveListener, this), factory, executor, 21);
      this.deserializer = versionReader;
      this.dataSource = dataProvider;
   }
}
