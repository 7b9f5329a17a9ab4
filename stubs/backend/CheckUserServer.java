// Stands in for the app's user-check backend: answers GET /check/<user> from a data file over HTTP on 127.0.0.1.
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A small HTTP server on the loopback address. The data file is a JSON object of users by name,
 * each the account object the app shows (username, expiration_date, expiration_days,
 * count_connections, limit_connections); a known user is answered with it, an unknown one with 404.
 * Its address goes into the app's check-user setting (UserCheck.URL_KEY).
 */
public final class CheckUserServer implements Closeable {
    private final File data;
    private final ServerSocket socket;

    public CheckUserServer(File data) throws IOException {
        this.data = data;
        this.socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "CheckUserServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** The base address the app builds its check URLs on. */
    public String url() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String path = in.readLine().split(" ")[1];
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // Headers are not needed.
                }
                String name = URLDecoder.decode(path.replaceFirst("^/check/([^?]*).*$", "$1"), "UTF-8");
                JSONObject user = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).optJSONObject(name);
                byte[] body = user == null ? new byte[0] : user.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + (user == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (IOException | JSONException | RuntimeException e) {
                // A closed server ends the loop; a broken request only ends that request.
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
