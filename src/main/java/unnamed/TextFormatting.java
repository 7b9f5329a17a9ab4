package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

/** Styling of labels that show as links. */
public final class TextFormatting {
    private TextFormatting() {
    }

    /** The text underlined, as a dialog's secondary choice shows. */
    public static CharSequence styled(CharSequence text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new UnderlineSpan(), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
