package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The native main screen's views by the role the screen gives them: actions, inputs, texts. */
public final class ScreenBinding {
    public final ViewRef refs;
    /** Opens the config picker. */
    public final View configState;
    /** Starts or stops the VPN. */
    public final View updateState;
    public final View checkUpdateAction;
    public final View loggerAction;
    public final View configuredPageAction;
    public final View menuAction;
    /** The rewarded-ad button; absent from layouts without ads. */
    public final LinearLayout optionalContainer;
    public final EditText usernameField;
    public final EditText passwordField;
    public final EditText uuidField;
    /** Texts whose links are followed when tapped: the status text, which may carry messages with links. */
    public final List<TextView> linkTextViews;
    /** Views that get the press effect. */
    public final List<View> clickableViews;

    public ScreenBinding(ViewRef refs) {
        this.refs = refs;
        MainActionsBinding actions = refs.mainActions;
        this.configState = refs.selectedConfigContainer;
        this.updateState = actions.vpnToggleButton;
        this.checkUpdateAction = actions.updateActionButton;
        this.loggerAction = actions.logActionButton;
        this.configuredPageAction = actions.pageActionButton;
        this.menuAction = actions.menuActionButton;
        this.optionalContainer = refs.adsRewardButton;
        this.usernameField = refs.usernameInput;
        this.passwordField = refs.passwordInput;
        this.uuidField = refs.uuidInput;
        this.linkTextViews = Collections.singletonList(refs.vpnStatusText);
        this.clickableViews = Arrays.asList(refs.selectedConfigContainer, actions.vpnToggleButton, actions.updateActionButton, actions.logActionButton, actions.pageActionButton, actions.menuActionButton, refs.passwordToggle, refs.uuidToggle);
    }
}
