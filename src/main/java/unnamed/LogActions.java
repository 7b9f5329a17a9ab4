/*
 * Supplier whose kind selects one action of the log dialog: building the line adapter, dismissing
 * the dialog, clearing the logs, sharing them, or copying them to the clipboard. Each call to get
 * reruns the action against the fragment's current state, and every kind except 0 returns Unit.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

public final class LogActions implements Supplier {
   public final int kind;

   public final LoggerDialogFragment fragment;

   public LogActions(LoggerDialogFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
          case 0 -> {
              // The dispatcher is bound to the fragment's copyLogLine(String) method, so the
              // adapter can copy a single line through the fragment.
              return new LogAdapter(new ActionDispatcher(1, fragment, LoggerDialogFragment.class, "copyLogLine", "copyLogLine(Ljava/lang/String;)V", 0, 6));
          }
          case 1 -> {
              // getDialog returns null when no dialog is shown, and dismissing is skipped then.
              Dialog d = this.fragment.getDialog();
              if (d != null) d.dismiss();
              return Unit.INSTANCE;
          }
          case 2 -> {
              this.fragment.viewModel().logs.clear();
              return Unit.INSTANCE;
          }
          case 3 -> {
              // A null context means the fragment is not attached, so the export is skipped
              // without any message.
              Context ctx = this.fragment.getContext();
              if (ctx != null) {
                  String text = this.fragment.viewModel().logs.plainText();
                  // Empty log text shows a toast instead of launching a share with no content.
                  if (StringUtils.isEmpty(text)) {
                      Scheduler.showToast(ctx, this.fragment.getString(com.matrix.pro.R.string.log_empty_export));
                  } else {
                      Intent intent = new Intent("android.intent.action.SEND");
                      intent.setType("text/plain");
                      intent.putExtra("android.intent.extra.SUBJECT", this.fragment.requireActivity().getResources().getString(com.matrix.pro.R.string.log_share_subject, ctx.getString(com.matrix.pro.R.string.app_name)));
                      intent.putExtra("android.intent.extra.TEXT", text);
                      // A chooser lets the user pick the target app; the subject fills the
                      // share-subject template with the app name.
                      this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(com.matrix.pro.R.string.log_share_chooser)));
                  }
              }
              return Unit.INSTANCE;
          }
          default -> {
              Context ctx = this.fragment.getContext();
              if (ctx != null) {
                  String text = this.fragment.viewModel().logs.plainText();
                  if (StringUtils.isEmpty(text)) {
                      Scheduler.showToast(ctx, this.fragment.getString(com.matrix.pro.R.string.log_empty_copy));
                  } else {
                      String label = this.fragment.getString(com.matrix.pro.R.string.log_clip_label);
                      // Copies the full plain-text log under the localized label, then confirms
                      // the copy with a toast.
                      ClipboardManager clipboard = (ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                      clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
                      Scheduler.showToast(ctx, this.fragment.getString(com.matrix.pro.R.string.log_copied));
                  }
              }
              return Unit.INSTANCE;
          }
      }
   }
}
