/*
 * Lists processor architectures, and at class load maps four Android ABI name strings to them so
 * an architecture can be looked up by name.
 */
package unnamed;

import java.util.HashMap;

/**
 * Processor architectures; BY_NAME maps Android ABI names to them.
 */
public enum Abi {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    /**
     * Sized for the four names put in below; a name not listed returns null from get.
     */
    public static final HashMap<String, Abi> BY_NAME = new HashMap<>(4);

    static {
        BY_NAME.put("armeabi-v7a", ARMV7);
        BY_NAME.put("armeabi", ARMV6);
        BY_NAME.put("arm64-v8a", ARM64);
        BY_NAME.put("x86", X86_32);
    }

}
