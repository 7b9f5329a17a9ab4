package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/** Reads SOCKS5 requests (RFC 1928) after the method negotiation. */
public final class SocksCodec {
    private SocksCodec() {
    }

    /**
     * Reads VER, CMD, RSV, ATYP, DST.ADDR and DST.PORT. A version other than 5 is a general
     * failure (1), an address type other than IPv4, domain name or IPv6 is answered with 8.
     */
    public static SocksRequest readRequest(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        int version = in.readUnsignedByte();
        if (version != 5) {
            throw new SocksRequestException("SOCKS version " + version, 1);
        }
        int command = in.readUnsignedByte();
        in.readUnsignedByte();
        int addressType = in.readUnsignedByte();
        String host;
        if (addressType == 1 || addressType == 4) {
            byte[] address = new byte[addressType == 1 ? 4 : 16];
            in.readFully(address);
            host = InetAddress.getByAddress(address).getHostAddress();
        } else if (addressType == 3) {
            byte[] name = new byte[in.readUnsignedByte()];
            in.readFully(name);
            host = new String(name, StandardCharsets.US_ASCII);
        } else {
            throw new SocksRequestException("SOCKS address type " + addressType, 8);
        }
        int port = in.readUnsignedShort();
        return new SocksRequest(command, host, port);
    }
}
