package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/** DtAppIsCurrentAssistant: the page reads whether this app is the device's assistant app. */
public final class AssistantHandler {
    public final MainHolder holder;

    public AssistantHandler(MainHolder holder) {
        this.holder = holder;
    }

    /** The assistant is the component kept in the secure setting "assistant". */
    @JavascriptInterface
    public final boolean execute() {
        Context context = holder.app.context;
        String assistant = Settings.Secure.getString(context.getContentResolver(), "assistant");
        ComponentName component = assistant == null || assistant.isEmpty() ? null : ComponentName.unflattenFromString(assistant);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }
}
