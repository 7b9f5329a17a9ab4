package unnamed;

import kotlin.Unit;

/**
 * The config repository's callbacks for its versioned store, picked by kind: 0 the current
 * version given the stored one, 1 the save listener, 2 the bytes to store, 3 the configs read
 * from stored bytes.
 */
public final class ConfigCallback implements ByteConverter {
    public final ConfigRepository repository;
    public final int kind;

    public ConfigCallback(ConfigRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return ConfigRepository.resolveInt(repository, (Integer) arg);
            case 2:
                return ConfigRepository.convertBytes(repository, (byte[]) arg);
            case 3:
                return ConfigRepository.parseList(repository, (byte[]) arg);
            default:
                // The repository reads the store on each call, so a save needs no follow-up.
                return Unit.INSTANCE;
        }
    }
}
