// Stand-in for FastBle's HexUtil, written from this app's calls: bytes as hex text for the logs.
package com.clj.fastble.utils;

public class HexUtil {

    /** Two lower-case hex digits per byte, separated by spaces when addSpace; "" for no bytes. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        StringBuilder sb = new StringBuilder();
        // Null or no bytes give an empty string here; FastBle's HexUtil returns null for them.
        if (data != null) {
            for (byte b : data) {
                if (addSpace && sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }
}
