package github.ril.bt.ota;

import github.rnd.upgrade.model.OTAFlashRowModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A .cyacd firmware file: the header line (silicon id, 4 bytes; silicon revision; checksum type)
 * and one OTAFlashRowModel per ":" line (array id, row number (2), data length (2), data,
 * checksum), all in hex. A line that breaks the format, or a row whose bytes do not add up to 0
 * with its checksum, fails with an IOException.
 */
public class CyacdFile {
    public final long mSiliconId;
    public final int mSiliconRev;
    public final int mCheckSumType;
    public final ArrayList<OTAFlashRowModel> mRows = new ArrayList<>();

    public CyacdFile(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // A missing first line comes back as null, which hex rejects.
            byte[] header = hex(reader.readLine(), 0);
            if (header.length != 6) {
                throw new IOException("Bad header");
            }
            // Big endian; 0xFFL keeps a top byte of 0x80 or more from going negative.
            mSiliconId = (header[0] & 0xFFL) << 24 | (header[1] & 0xFF) << 16 | (header[2] & 0xFF) << 8 | header[3] & 0xFF;
            mSiliconRev = header[4] & 0xFF;
            mCheckSumType = header[5] & 0xFF;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                if (!line.startsWith(":")) {
                    throw new IOException("Bad row line: " + line);
                }
                // Skips the ":"; an odd digit count or a non-hex character throws.
                byte[] row = hex(line.trim(), 1);
                // Below 6 bytes there is no room for the header and checksum; length -1 then fails
                // the check below.
                int length = row.length < 6 ? -1 : (row[3] & 0xFF) << 8 | row[4] & 0xFF;
                int sum = 0;
                for (byte b : row) {
                    sum += b;
                }
                // E.g. bytes before the checksum adding up to 0x3FE need a checksum of 0x02, since
                // 0x400 leaves 0 in the low byte.
                if (row.length != length + 6 || (sum & 0xFF) != 0) {
                    throw new IOException("Bad row length or checksum: " + line);
                }
                OTAFlashRowModel model = new OTAFlashRowModel();
                model.mArrayId = row[0] & 0xFF;
                // Kept as the four hex digits after ":" and the array id; readers parse it with
                // radix 16.
                model.mRowNo = line.substring(3, 7);
                model.mDataLength = length;
                model.mData = Arrays.copyOfRange(row, 5, 5 + length);
                model.mRowCheckSum = row[row.length - 1] & 0xFF;
                mRows.add(model);
            }
        }
        if (mRows.isEmpty()) {
            throw new IOException("No rows");
        }
        // Marks the last row, so the host sends verify checksum after it.
        mRows.get(mRows.size() - 1).mRowEnd = true;
    }

    /** The bytes written in hex from index from of text on. */
    private static byte[] hex(String text, int from) throws IOException {
        if (text == null || (text.length() - from) % 2 != 0) {
            throw new IOException("Bad line: " + text);
        }
        byte[] bytes = new byte[(text.length() - from) / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(text.charAt(from + 2 * i), 16);
            int low = Character.digit(text.charAt(from + 2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IOException("Bad line: " + text);
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
