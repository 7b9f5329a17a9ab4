package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Tells the user about app events.
 */
public final class Notifier {
    public final Context context;
    /** The app's named actions (DtActionHandler), registered by the parts that carry them out. */
    public final Map<String, Supplier<Object>> actions = new ConcurrentHashMap<>();
    /** Messages for the screen, such as why an action failed. */
    public final StateFlowHolder<String> messages = new StateFlowHolder<>();
    /** Uploads the messaging token (the container sets the app's BackendTokenApi); a failed upload falls back to the background job. */
    public TokenApi tokenApi;

    public Notifier(Context context) {
        this.context = context;
        // Ads are a stand-in that never has an ad, so the interstitial shows nothing.
        actions.put(VpnAction.ShowAdsInterstitial.name(), () -> NoOp.INSTANCE);
    }

    /**
     * Runs the named action. An unknown name or a failing action leaves a message instead; a
     * failure without a message is named by its class.
     */
    public void execute(String name) {
        try {
            Supplier<Object> action = actions.get(name);
            if (action == null) {
                throw new IllegalArgumentException("acao desconhecida " + name);
            }
            action.get();
        } catch (RuntimeException error) {
            String reason = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
            messages.set(String.format("Falha ao executar a acao: %s", reason));
        }
    }
}
