package github.ril.bt.utils.java;

public class Utils {

    /**
     * The byte read as unsigned, 0 to 255.
     */
    public static int getByte(byte b) {
        // The mask drops sign extension, so byte 0xFF reads as 255, not -1.
        return b & 0xFF;
    }
}
