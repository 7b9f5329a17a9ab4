package unnamed;

/** The encoded payload that a Datatransport event carries. */
public class Payload {
}
