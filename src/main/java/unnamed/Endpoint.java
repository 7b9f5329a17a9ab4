package unnamed;

/** An endpoint with its URL, which UrlProperty reads. */
public final class Endpoint {
    public String url;
}
