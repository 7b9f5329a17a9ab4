package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.NoSuchElementException;

public final class OfflineConfigSigner 
{
    public OfflineConfigSigner(OfflineConfig config)
    {
        this.config = config;
    }

    public final OfflineConfig config;

    public static final byte[] SIGN_PREFIX;

    public static final byte[] AAD_PREFIX;

    static 
    {
        Charset charset = TextConstants.CHARSET;
        SIGN_PREFIX = "QUATANIX-OFFLINE-CONFIG-SIGN-V1\u0000".getBytes(charset);
        AAD_PREFIX = "QUATANIX-OFFLINE-CONFIG-AAD-V1\u0000".getBytes(charset);
    }

    public static byte[] toDerInteger(byte[] bytes)
    {
        // index of the first non-zero byte, or -1 if all bytes are zero
        int index = -1;
        for (int i = 0; i < bytes.length; i++)
        {
            if (bytes[i] != 0)
            {
                index = i;
                break;
            }
        }

        byte[] bytes_ = ByteArrays.copyOfRange(bytes, index < 0 ? bytes.length - 1 : index, bytes.length);

        if (bytes_.length == 0)
        {
            throw new NoSuchElementException("Array is empty.");
        }

        // prepend a zero byte so the integer is not read as negative
        if ((bytes_[0] & 128) != 0)
        {
            byte[] objects = Arrays.copyOf(new byte[] { 0 }, 1 + bytes_.length);
            System.arraycopy(bytes_, 0, objects, 1, bytes_.length);
            bytes_ = objects;
        }
        
        // INTEGER tag followed by the length
        byte[] objects3 = Arrays.copyOf(new byte[] { 2, (byte) bytes_.length }, 2 + bytes_.length);
        System.arraycopy(bytes_, 0, objects3, 2, bytes_.length);
        return objects3;
    }

    public static void writeLengthPrefixed(DataOutputStream out, byte[] data) throws IOException
    {
        if (data.length == 0)
        {
            AppLog.require("Failed requirement.");
        }
        else 
        {
            out.writeInt(data.length);
            out.write(data);
        }
        
    }
}
