package unnamed;

import java.io.IOException;

/** A SOCKS5 request that can't be served, with the reply code (RFC 1928) to answer it with. */
public final class SocksRequestException extends IOException {
    public final int replyCode;

    public SocksRequestException(String message, int replyCode) {
        super(message);
        this.replyCode = replyCode;
    }
}
