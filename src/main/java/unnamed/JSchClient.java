package unnamed;

import com.jcraft.jsch.JSch;

import java.util.Vector;

/** The app's JSch; holder is its local identity repository. */
public class JSchClient extends JSch {
    /** Kind 2: the identity repository, its KeyHolder entries in first and this JSch in second. */
    public VariantHolder holder = new VariantHolder(2, new Vector<KeyHolder>(), this);

    /** The two values a FieldResetter clears. */
    public Object primary;
    public Object secondary;
}
