package unnamed;

/** The extension registry handed to a parser while it reads a message. */
public class ParseRegistry {
}
