package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class CheckUrlBuilder {

  public static String buildCheckUrl(String base, String path, String deviceId)
      throws UnsupportedEncodingException {
    final String trimmedBase = StringUtils.trimEnd(base, '/');
    // Both values are form-encoded, so path "a/b c" becomes "a%2Fb%20c" and stays one segment; in
    // the path a space is %20, as a plus sign there is read as itself.
    final String query = "/check/" + URLEncoder.encode(path, StandardCharsets.UTF_8.name()).replace("+", "%20")
        + "?deviceId=" + URLEncoder.encode(deviceId, StandardCharsets.UTF_8.name());
    return trimmedBase + query;
  }
}
