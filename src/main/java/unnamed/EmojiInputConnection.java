/*
 * Wraps the InputConnection of a TextView so that delete requests first go to
 * EditableHelper.handleDelete and reach the wrapped connection only when that call returns false.
 * At construction it may also write the loaded emoji metadata version and a replaceAll flag of
 * false into the EditorInfo extras, creating the Bundle when it is missing.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final TextView editText;
   public final EditableHelper editableHelper;

   public EmojiInputConnection(EditorInfo editorInfo, InputConnection connection, TextView textView) {
      // The false argument makes the wrapper immutable, so setTarget can't later swap the wrapped
      // connection.
      super(connection, false);
      EditableHelper helper = new EditableHelper(16);
      this.editText = textView;
      this.editableHelper = helper;
      // Extras are written only when EmojiCompat.instance is non-null, getLoadState() returns 1 and editorInfo is non-null;
      // otherwise editorInfo is left untouched.
      if (EmojiCompat.instance != null) {
         EmojiCompat emojiCompat = EmojiCompat.get();
         if (emojiCompat.getLoadState() == 1 && editorInfo != null) {
            // The Bundle is created here so the two put calls below always have a target.
            if (editorInfo.extras == null) {
               editorInfo.extras = new Bundle();
            }

            EmojiCompatHelper compatHelper = emojiCompat.helper;
            BaseBundle extras = editorInfo.extras;
            FlatBufferTable metadata = (EmojiMetadataList) ((EmojiMetadataRepo) compatHelper.metadataRepo).metadataList;
            // the version field of the metadata table, 0 when it is absent
            int versionOffset = metadata.offset(4);
            extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                  versionOffset != 0 ? ((ByteBuffer) metadata.buffer).getInt(versionOffset + metadata.position) : 0);
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
         }
      }
   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // The || short-circuits: super is called only when handleDelete returns false, so a delete
      // it has handled is not applied twice.
      return EditableHelper.handleDelete(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // Passes true where deleteSurroundingText passes false; that flag is the only difference
      // between the two paths.
      return EditableHelper.handleDelete(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
