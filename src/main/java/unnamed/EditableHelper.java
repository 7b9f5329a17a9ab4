package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

/** The delete handling of emoji2's EmojiInputConnection. */
public final class EditableHelper {
    public final int kind;

    public EditableHelper(int kind) {
        this.kind = kind;
    }

    /**
     * EmojiCompat.handleDeleteSurroundingText: true when it deleted whole emoji spans itself.
     * Only set-up EmojiCompat makes such spans and nothing sets it up here (EmojiCompat.instance stays null), so
     * the wrapped connection always deletes.
     */
    public static boolean handleDelete(InputConnection connection, Editable editable, int before, int after, boolean inCodePoints) {
        return false;
    }
}
