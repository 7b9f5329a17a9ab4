package unnamed;

/** Something events are published through (Firebase's Publisher). */
public interface EventPublisher {
}
