package unnamed;

import android.webkit.JavascriptInterface;

import com.quatanix.framework.voice.AssistantService;

/** DtAppIsCurrentAssistant: the page reads whether this app is the device's assistant app. */
public final class AssistantHandler {
    public final MainHolder holder;

    public AssistantHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** The assistant is the device's active voice interaction service. */
    @JavascriptInterface
    public final boolean execute() {
        return AssistantService.isCurrent(holder.app.context);
    }
}
