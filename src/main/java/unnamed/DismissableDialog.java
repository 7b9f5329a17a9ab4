package unnamed;

/** A dialog that DismissClickListener closes. */
public interface DismissableDialog {
    void dismiss();
}
