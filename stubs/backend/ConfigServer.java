// Stands in for the app's config backend: serves the config document from a data file over HTTP on 127.0.0.1.
package backend;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small HTTP server on the loopback address: every GET is answered with the data file's bytes
 * (read anew on each request) as JSON; a missing file is a 404. Its address goes into the app's
 * config server setting (ConfigSources.ConfigSourceProvider.URL_KEY).
 */
public final class ConfigServer implements Closeable {
    private final File data;
    private final ServerSocket socket;

    private ConfigServer(File data, int port) throws IOException {
        this.data = data;
        this.socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "ConfigServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Serves the file on the port (0 picks a free one). */
    public static ConfigServer start(File data, int port) throws IOException {
        return new ConfigServer(data, port);
    }

    /** The address the app fetches the configs from. */
    public String url() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/configs";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // The request line and headers are read and not needed: every path gets the file.
                }
                byte[] body = data.isFile() ? Files.readAllBytes(data.toPath()) : new byte[0];
                String status = data.isFile() ? "200 OK" : "404 Not Found";
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // A closed server ends the loop; a broken request only ends that request.
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
