package unnamed;

/** gRPC's InsightBuilder: collects details for a deadline-exceeded message, handed on unread. */
public interface TimeoutInsight {
}
