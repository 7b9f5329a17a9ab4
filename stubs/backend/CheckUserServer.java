// Stands in for the app's user-check backend: answers GET /check/<user> from a data file over HTTP on 127.0.0.1, and takes token registrations (POST /token) and location reports (POST /location).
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A small HTTP server on the loopback address. The data file is a JSON object of users by name,
 * each the account object the app shows (username, expiration_date, expiration_days,
 * count_connections, limit_connections); a known user is answered with it, an unknown one with 404.
 * Its address goes into the app's check-user setting (UserCheck.URL_KEY).
 * A POST to /token with a JSON body {"deviceId", "token"} registers the device's messaging token
 * (answered 204) and is kept in {@link #tokens()}; its address goes into the token setting
 * (BackendTokenApi.URL_KEY).
 * A POST to /location with a JSON body (the app's location report) is kept in {@link #locations()}
 * and answered 204; its address goes into the location-report setting (LocationReporter.URL_KEY).
 */
public final class CheckUserServer implements Closeable {
    private final File data;
    private final ServerSocket socket;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<JSONObject> locations = new CopyOnWriteArrayList<>();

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

    /** The messaging tokens registered so far, by device id. */
    public Map<String, String> tokens() {
        return tokens;
    }

    /** The location reports received so far, in order. */
    public List<JSONObject> locations() {
        return locations;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] request = in.readLine().split(" ");
                String path = request[1];
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // Of the headers only the body's length is needed, for a token registration.
                    if (line.regionMatches(true, 0, "Content-Length:", 0, 15)) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                if ("POST".equals(request[0]) && (path.startsWith("/token") || path.startsWith("/location"))) {
                    // The reader decodes ISO-8859-1, one char per byte, so the body's bytes come back unchanged.
                    char[] body = new char[length];
                    for (int n = 0, read; n < length && (read = in.read(body, n, length - n)) > 0; n += read) {
                        // Reads until the whole body is in.
                    }
                    JSONObject registration = new JSONObject(new String(new String(body).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    if (path.startsWith("/location")) {
                        locations.add(registration);
                    } else {
                        tokens.put(registration.getString("deviceId"), registration.getString("token"));
                    }
                    OutputStream out = client.getOutputStream();
                    out.write("HTTP/1.1 204 No Content\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    continue;
                }
                // A path segment is percent-decoded only: a plus sign in it is a plus sign.
                String name = URLDecoder.decode(path.replaceFirst("^/check/([^?]*).*$", "$1").replace("+", "%2B"), "UTF-8");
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
