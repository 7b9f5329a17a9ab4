/*
 * Holds one reference per view of the native main screen, each set once by the constructor and
 * never changed, so a binding always reflects the layout it was built from. Callers reach the
 * views by field and the root through getRoot from Buildable. Many fields come in pairs of a
 * container and the text or icon inside it, such as a card and its text.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of the native main screen (activity_main). The ad views, endpointCountCard,
 * localIpCard and pingCard are optional and may be null; contentView is the supportWebView.
 */
public final class ViewRef implements Buildable {
    /**
     * The outermost view; getRoot hands out this same object, so attaching the binding means
     * attaching root.
     */
    public final FrameLayout root;
    public final FrameLayout adBannerContainer;
    public final ProgressBar adsProgress;
    public final TextView adsRemainingText;
    public final LinearLayout adsRewardButton;
    public final CardView adsTimerCard;
    public final TextView adsTimerText;
    public final ImageView appLogoImage;
    public final ImageView backgroundImageView;
    public final CardView connectionCard;
    /**
     * Check this card for null before showing or hiding it, since the constructor stores whatever
     * it is given.
     */
    public final CardView endpointCountCard;
    public final TextView endpointCountText;
    public final CardView localIpCard;
    public final TextView localIpText;
    /**
     * A nested binding of its own, not a single view, so its views are reached through it.
     */
    public final MainActionsBinding mainActions;
    public final ImageView passwordFieldIcon;
    /**
     * passwordInput, usernameInput and uuidInput are the binding's three editable fields; each
     * sits in its own LinearLayout container field.
     */
    public final EditText passwordInput;
    public final LinearLayout passwordInputContainer;
    public final ImageView passwordToggle;
    public final CardView pingCard;
    public final TextView pingText;
    public final ImageView selectedConfigChevronIcon;
    public final LinearLayout selectedConfigContainer;
    public final ImageView selectedConfigIcon;
    public final TextView selectedConfigModeText;
    public final TextView selectedConfigNameText;
    public final WebView contentView;
    public final ImageView usernameFieldIcon;
    public final EditText usernameInput;
    public final LinearLayout usernameInputContainer;
    public final ImageView uuidFieldIcon;
    public final EditText uuidInput;
    public final LinearLayout uuidInputContainer;
    public final ImageView uuidToggle;
    public final CardView vpnStatusCard;
    public final TextView vpnStatusText;

    /**
     * Takes the views in field order and stores each as given, with no checks, so a null passed
     * for an optional view stays null. Two arguments of the same type swapped, such as two
     * EditTexts, would still compile and bind the wrong view.
     */
    public ViewRef(FrameLayout root, FrameLayout adBannerContainer, ProgressBar adsProgress, TextView adsRemainingText, LinearLayout adsRewardButton, CardView adsTimerCard, TextView adsTimerText, ImageView appLogoImage, ImageView backgroundImageView, CardView connectionCard, CardView endpointCountCard, TextView endpointCountText, CardView localIpCard, TextView localIpText, MainActionsBinding mainActions, ImageView passwordFieldIcon, EditText passwordInput, LinearLayout passwordInputContainer, ImageView passwordToggle, CardView pingCard, TextView pingText, ImageView selectedConfigChevronIcon, LinearLayout selectedConfigContainer, ImageView selectedConfigIcon, TextView selectedConfigModeText, TextView selectedConfigNameText, WebView contentView, ImageView usernameFieldIcon, EditText usernameInput, LinearLayout usernameInputContainer, ImageView uuidFieldIcon, EditText uuidInput, LinearLayout uuidInputContainer, ImageView uuidToggle, CardView vpnStatusCard, TextView vpnStatusText) {
        this.root = root;
        this.adBannerContainer = adBannerContainer;
        this.adsProgress = adsProgress;
        this.adsRemainingText = adsRemainingText;
        this.adsRewardButton = adsRewardButton;
        this.adsTimerCard = adsTimerCard;
        this.adsTimerText = adsTimerText;
        this.appLogoImage = appLogoImage;
        this.backgroundImageView = backgroundImageView;
        this.connectionCard = connectionCard;
        this.endpointCountCard = endpointCountCard;
        this.endpointCountText = endpointCountText;
        this.localIpCard = localIpCard;
        this.localIpText = localIpText;
        this.mainActions = mainActions;
        this.passwordFieldIcon = passwordFieldIcon;
        this.passwordInput = passwordInput;
        this.passwordInputContainer = passwordInputContainer;
        this.passwordToggle = passwordToggle;
        this.pingCard = pingCard;
        this.pingText = pingText;
        this.selectedConfigChevronIcon = selectedConfigChevronIcon;
        this.selectedConfigContainer = selectedConfigContainer;
        this.selectedConfigIcon = selectedConfigIcon;
        this.selectedConfigModeText = selectedConfigModeText;
        this.selectedConfigNameText = selectedConfigNameText;
        this.contentView = contentView;
        this.usernameFieldIcon = usernameFieldIcon;
        this.usernameInput = usernameInput;
        this.usernameInputContainer = usernameInputContainer;
        this.uuidFieldIcon = uuidFieldIcon;
        this.uuidInput = uuidInput;
        this.uuidInputContainer = uuidInputContainer;
        this.uuidToggle = uuidToggle;
        this.vpnStatusCard = vpnStatusCard;
        this.vpnStatusText = vpnStatusText;
    }

    /**
     * Buildable's way to the root, returning the same field on each call.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
