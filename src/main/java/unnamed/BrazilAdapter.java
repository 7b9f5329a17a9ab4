package unnamed;

/** Holds the check-user dialog that the check results are shown in. */
public final class BrazilAdapter {
    public final CheckUserDialog checkUserDialog;

    public BrazilAdapter(CheckUserDialog checkUserDialog) {
        this.checkUserDialog = checkUserDialog;
    }
}
