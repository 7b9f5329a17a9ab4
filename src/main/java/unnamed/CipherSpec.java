/*
 * Names a fixed set of CipherSpec constants, each wrapping its own WmLogger built from two ints.
 * The first int is 16, 24 or 32 and the second is 2 or 4.
 */
package unnamed;

public final class CipherSpec {
    /**
     * Constants whose names differ only in the last letter are built from equal arguments yet are
     * distinct objects, so an == test tells them apart.
     */
    public static final CipherSpec aes128Params2a = new CipherSpec(new WmLogger(16, 2));
    public static final CipherSpec aes128Params2b = new CipherSpec(new WmLogger(16, 2));
    public static final CipherSpec aes192Params2a = new CipherSpec(new WmLogger(24, 2));
    public static final CipherSpec aes192Params2b = new CipherSpec(new WmLogger(24, 2));
    public static final CipherSpec aes256Params2a = new CipherSpec(new WmLogger(32, 2));
    public static final CipherSpec aes256Params2b = new CipherSpec(new WmLogger(32, 2));
    /**
     * This block repeats the first six with 4 in place of 2 as the second argument.
     */
    public static final CipherSpec aes128Params4a = new CipherSpec(new WmLogger(16, 4));
    public static final CipherSpec aes128Params4b = new CipherSpec(new WmLogger(16, 4));
    public static final CipherSpec aes192Params4a = new CipherSpec(new WmLogger(24, 4));
    public static final CipherSpec aes192Params4b = new CipherSpec(new WmLogger(24, 4));
    public static final CipherSpec aes256Params4a = new CipherSpec(new WmLogger(32, 4));
    public static final CipherSpec aes256Params4b = new CipherSpec(new WmLogger(32, 4));
    /**
     * From here the a and b groups are repeated as c and d, with identical arguments and again
     * fresh WmLogger instances.
     */
    public static final CipherSpec aes128Params2c = new CipherSpec(new WmLogger(16, 2));
    public static final CipherSpec aes128Params2d = new CipherSpec(new WmLogger(16, 2));
    public static final CipherSpec aes192Params2c = new CipherSpec(new WmLogger(24, 2));
    public static final CipherSpec aes192Params2d = new CipherSpec(new WmLogger(24, 2));
    public static final CipherSpec aes256Params2c = new CipherSpec(new WmLogger(32, 2));
    public static final CipherSpec aes256Params2d = new CipherSpec(new WmLogger(32, 2));
    public static final CipherSpec aes128Params4c = new CipherSpec(new WmLogger(16, 4));
    public static final CipherSpec aes128Params4d = new CipherSpec(new WmLogger(16, 4));
    public static final CipherSpec aes192Params4c = new CipherSpec(new WmLogger(24, 4));
    public static final CipherSpec aes192Params4d = new CipherSpec(new WmLogger(24, 4));
    public static final CipherSpec aes256Params4c = new CipherSpec(new WmLogger(32, 4));
    public static final CipherSpec aes256Params4d = new CipherSpec(new WmLogger(32, 4));

    /**
     * Set once by the constructor; nothing here copies or checks it, so null is kept as given.
     */
    public final WmLogger params;

    public CipherSpec(WmLogger params) {
        this.params = params;
    }
}
