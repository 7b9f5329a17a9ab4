/*
 * Kotlin-style bound two-argument function whose invoke routes each call to one receiver method by
 * caseIndex: case 3 turns a connection-state signal into the quick settings tile's state, case 5
 * records download progress on an XhttpSession, and case 6 uploads through it and returns its
 * result; any other case throws IllegalStateException.
 */
package unnamed;

import android.service.quicksettings.Tile;

import com.quatanix.framework.quicksettings.QSTileService;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Bound two-argument member reference whose target is chosen by caseIndex. */
public final class MethodBinding extends AdaptedLambdaBase implements Function2 {
    public final int caseIndex;

    public MethodBinding(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (caseIndex) {
            case 3: {
                // QSTileService.handleMessage: a connection state shows on the tile, active unless disconnected.
                SignalEnvelope envelope = (SignalEnvelope) first;
                // Signals of any other kind leave the tile alone and still return Unit.
                if (envelope.signal == AppGlobals.ConnectionStateChanged) {
                    QSTileService tile = (QSTileService) receiver;
                    // Content that matches no state's value changes nothing; the loop does not
                    // stop at a match, so it checks every state.
                    for (ConnectionState state : ConnectionState.values()) {
                        if (state.value.equals(envelope.content)) {
                            tile.setConnectionState(state);
                            tile.updateTile(state == ConnectionState.Disconnected ? Tile.STATE_INACTIVE : Tile.STATE_ACTIVE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((XhttpSession) receiver).recordDownloadProgress((Long) first, (Boolean) second);
                return Unit.INSTANCE;
            case 6:
                try {
                    // Unlike case 5, which gives Unit, this case hands back the upload's own
                    // result.
                    return ((XhttpSession) receiver).upload((Long) first, (byte[]) second);
                } catch (IOException e) {
                    // Rethrown unchanged, as the Kotlin reference would, so callers see the IOException.
                    throw MethodBinding.<RuntimeException>sneakyThrow(e);
                }
            default:
                throw new IllegalStateException("No target for case " + caseIndex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception leaves unwrapped and the method never
        // returns normally.
        throw (T) thrown;
    }
}
