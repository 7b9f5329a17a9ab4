package unnamed;

/** Renamed JSch Signature: hands on to the real interface. */
public interface KeyBase extends com.jcraft.jsch.Signature {
}
