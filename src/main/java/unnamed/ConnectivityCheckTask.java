/*
 * Runs a network reachability probe in two stages and hands the measured latency back on the UI
 * thread. An instance with index 0 only queues a new instance with index 1 on BackgroundExecutor,
 * so the blocking work stays off the caller's thread. The index-1 instance makes up to three HEAD
 * requests to the configured URL and stops at the first 2xx reply. It then posts a PingResultTask
 * with the latency in milliseconds, or -1 if every attempt failed. config, listener and index are
 * fixed at construction and passed unchanged to the next task.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.functions.Function0;

    public final class ConnectivityCheckTask implements Function0<Object> {
        public final int index;
        public final ProbeConfig config;
        public final ProbeCallback listener;

        public ConnectivityCheckTask(ProbeConfig config, ProbeCallback listener, int index) {
            this.index = index;
            this.config = config;
            this.listener = listener;
        }

        @Override
        public final Object invoke() {
            try {
                Object unit = kotlin.Unit.INSTANCE;
                ProbeCallback listener = this.listener;
                ProbeConfig config = this.config;
                // Index 0 selects dispatch. Any other value runs the probe itself on the current
                // thread.
                switch (this.index) {
                    case 0:
                        BackgroundExecutor.execute(new ConnectivityCheckTask(config, listener, 1));
                        break;
                    default:
                        long latency;
                        int i = 0;
                        while (true) {
                            // Reset on each pass, so when the loop ends after three failures the
                            // value passed on is -1.
                            latency = -1;
                            if (i >= 3) {
                                break;
                            }
                            try {
                                long startTime = System.currentTimeMillis();
                                // The URL is read again on every attempt. A blank or
                                // whitespace-only value falls back to the built-in default. A
                                // malformed URL throws, and the catch below turns that into a
                                // failed attempt.
                                String url = kotlin.text.StringsKt.trim((String) config.pingUrl.invoke()).toString();


                                if (url.length() == 0) {
                                    url = "http://clients3.google.com/generate_204";
                                }

                                URL urlObj = new URL(url);
                                HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
                                int responseCode;
                                // A failed attempt releases its connection as a finished one does.
                                try {
                                    // The 1500 ms connect and read limits cap each attempt. With
                                    // the two 200 ms pauses, a run of three failures lasts roughly
                                    // 9.4 seconds at most.
                                    connection.setReadTimeout(1500);
                                    connection.setConnectTimeout(1500);
                                    connection.setRequestMethod("HEAD");
                                    connection.setRequestProperty("User-Agent", "QuataNix v5.0.0");
                                    connection.setRequestProperty("Connection", "close");

                                    connection.connect();
                                    responseCode = connection.getResponseCode();
                                } finally {
                                    connection.disconnect();
                                }

                                // Only 2xx responses count as reachable
                                if (responseCode >= 200 && responseCode < 300) {
                                    latency = System.currentTimeMillis() - startTime;
                                }
                            } catch (Exception ignored) {
                            }


                            // Only a positive latency ends the loop, so a 0 ms measurement is
                            // retried like a failure. For example, if the first attempt fails and
                            // the second gets a 204 after 120 ms, the result is 120 and one 200 ms
                            // pause was taken.
                            if (latency > 0) break;
                            // No pause follows the third attempt (i == 2), because the loop exits
                            // right after it.
                            if (i != 2) {
                                Thread.sleep(200);
                            }
                            i++;
                        }
                        // The result goes through MainThread so that the listener runs on the UI
                        // thread, not on the background thread.
                        MainThread.runOnUiThread(new PingResultTask(config, listener, latency));
                        break;
                }
                return unit;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions (e.g. from Thread.sleep) without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
