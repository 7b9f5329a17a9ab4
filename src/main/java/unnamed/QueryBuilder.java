package unnamed;

/**
 * Builds the queries the app sends to its server.
 */
public final class QueryBuilder {
}
