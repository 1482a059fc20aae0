package github.ril.bt.ota;

import android.content.Context;
import android.util.SparseArray;

import github.ril.bt.R;
import github.rnd.upgrade.model.OTAFlashRowModel;

import java.util.Arrays;

/**
 * Host side of the bootloader exchange that writes a CyacdFile to the scale, one command at a
 * time, each answer checked before the next: enter bootloader; for each row get flash size (once
 * per array), program row (a longer row first in send data parts) and verify row; then verify
 * checksum and exit bootloader. A command goes as 0x01, command, length (2), data, checksum (2),
 * 0x17; an answer comes as 0x01, status, length (2), data, checksum (2), 0x17. Lengths are little
 * endian; the checksum is of the file's type (0 sum, 1 CRC-16) over all bytes before it.
 */
public class BootloaderHost {
    /**
     * Command codes, sent in the second byte of every packet.
     */
    public static final int VERIFY_CHECKSUM = 0x31;
    public static final int GET_FLASH_SIZE = 0x32;
    public static final int SEND_DATA = 0x37;
    public static final int ENTER_BOOTLOADER = 0x38;
    public static final int PROGRAM_ROW = 0x39;
    public static final int VERIFY_ROW = 0x3A;
    public static final int EXIT_BOOTLOADER = 0x3B;
    /** The most row data bytes one packet carries. */
    private static final int MAX_DATA = 128;

    public interface Listener {
        /** Sends one command packet to the scale. */
        void write(byte[] packet);

        /** A step begins; percent of the rows are done. */
        void onStep(String status, int percent);

        /** The exchange is over: error is null when the upgrade succeeded. */
        void onEnd(String error);
    }

    private final Context mContext;
    private final CyacdFile mFile;
    private final Listener mListener;
    /** First and last row of each flash array, as the bootloader told them. */
    private final SparseArray<int[]> mFlashRanges = new SparseArray<>();
    private boolean mRunning;
    /**
     * The command last sent; the next answer is read against it.
     */
    private int mCommand;
    /**
     * Index into mFile.mRows; it equals the row count once the last row verifies.
     */
    private int mRow;
    /** Data bytes of the current row sent so far. */
    private int mSent;

    public BootloaderHost(Context context, CyacdFile file, Listener listener) {
        mContext = context;
        mFile = file;
        mListener = listener;
    }

    public void start() {
        // Set before the first send so that answers and failures are acted on.
        mRunning = true;
        step(R.string.ota_enter_bootloader);
        send(ENTER_BOOTLOADER, new byte[0]);
    }

    /** Ends the exchange: nothing more is sent and later answers are ignored. */
    public void stop() {
        mRunning = false;
    }

    /** The last packet went out; exit bootloader gets no answer, so that ends the exchange. */
    public void onWritten() {
        // A write success for any other command is ignored; those commands wait for an answer.
        if (mRunning && mCommand == EXIT_BOOTLOADER) {
            mRunning = false;
            mListener.onEnd(null);
        }
    }

    public void onWriteFailed(String why) {
        fail(mContext.getString(R.string.alert_message_write_error, why));
    }

    public void onAnswer(byte[] answer) {
        if (!mRunning || answer == null) {
            return;
        }
        // 7 bytes is a frame with no data: 01, status, 00 00, checksum (2), 17. Shorter input
        // gives length -1, which fails below.
        int length = answer.length < 7 ? -1 : (answer[2] & 0xFF) | (answer[3] & 0xFF) << 8;
        if (length < 0 || answer.length != length + 7 || answer[0] != 0x01 || answer[length + 6] != 0x17
                || checksum(answer, length + 4) != ((answer[length + 4] & 0xFF) | (answer[length + 5] & 0xFF) << 8)) {
            fail(mContext.getString(R.string.alert_message_write_error, "bad answer"));
            return;
        }
        // A non-zero status ends the exchange and shows it in hex, e.g. "status 0x03".
        if (answer[1] != 0) {
            fail(mContext.getString(R.string.alert_message_write_error, String.format("status 0x%02X", answer[1])));
            return;
        }
        byte[] data = Arrays.copyOfRange(answer, 4, 4 + length);
        // Clamped because mRow equals the row count when the VERIFY_CHECKSUM answer is read.
        OTAFlashRowModel row = mFile.mRows.get(Math.min(mRow, mFile.mRows.size() - 1));
        int rowNo = Integer.parseInt(row.mRowNo, 16);
        switch (mCommand) {
            case ENTER_BOOTLOADER:
                // The answer's id is little endian, while the file's was read big endian; 0xFFL
                // keeps the top byte from making the value negative.
                if (data.length < 5 || mFile.mSiliconId != ((data[3] & 0xFFL) << 24 | (data[2] & 0xFF) << 16
                        | (data[1] & 0xFF) << 8 | data[0] & 0xFF) || mFile.mSiliconRev != (data[4] & 0xFF)) {
                    fail(mContext.getString(R.string.alert_message_silicon_id_mismatch_error));
                } else {
                    nextRow();
                }
                break;
            case GET_FLASH_SIZE:
                if (data.length < 4) {
                    fail(mContext.getString(R.string.alert_message_write_error, "bad answer"));
                    break;
                }
                // Inclusive first and last row numbers, both little endian.
                mFlashRanges.put(row.mArrayId, new int[]{(data[0] & 0xFF) | (data[1] & 0xFF) << 8, (data[2] & 0xFF) | (data[3] & 0xFF) << 8});
                // mRow is unchanged, so the same row is tried again, now with its range known.
                nextRow();
                break;
            case SEND_DATA:
                // A sent part was acknowledged; program continues from mSent.
                program(row);
                break;
            case PROGRAM_ROW:
                step(R.string.ota_verify_row, mRow + 1, mFile.mRows.size());
                send(VERIFY_ROW, new byte[]{(byte) row.mArrayId, (byte) rowNo, (byte) (rowNo >> 8)});
                break;
            case VERIFY_ROW:
                // The bootloader answers the checksum of the row's data alone; the file's row
                // checksum also covers the array id, row number and length.
                int expected = row.mRowCheckSum + row.mArrayId + rowNo + (rowNo >> 8) + row.mDataLength + (row.mDataLength >> 8);
                if (data.length < 1 || (data[0] & 0xFF) != (expected & 0xFF)) {
                    fail(mContext.getString(R.string.alert_message_checksum_error));
                } else if (row.mRowEnd) {
                    mRow++;
                    step(R.string.ota_verify_checksum);
                    send(VERIFY_CHECKSUM, new byte[0]);
                } else {
                    mRow++;
                    nextRow();
                }
                break;
            case VERIFY_CHECKSUM:
                if (data.length < 1 || data[0] == 0) {
                    fail(mContext.getString(R.string.alert_message_checksum_error));
                } else {
                    step(R.string.ota_end_bootloader);
                    send(EXIT_BOOTLOADER, new byte[0]);
                }
                break;
        }
    }

    /** Row mRow: its array's flash range first, then its data. */
    private void nextRow() {
        // Precondition: mRow is below the row count.
        OTAFlashRowModel row = mFile.mRows.get(mRow);
        int[] range = mFlashRanges.get(row.mArrayId);
        if (range == null) {
            step(R.string.ota_get_flash_size);
            send(GET_FLASH_SIZE, new byte[]{(byte) row.mArrayId});
            return;
        }
        int rowNo = Integer.parseInt(row.mRowNo, 16);
        // The range is inclusive at both ends.
        if (rowNo < range[0] || rowNo > range[1]) {
            fail(mContext.getString(R.string.alert_message_row_out_of_bounds_error));
            return;
        }
        // Reset only here, so the send data parts of one row continue where the last one stopped.
        mSent = 0;
        step(R.string.ota_program_row, mRow + 1, mFile.mRows.size());
        program(row);
    }

    /** Send data while more than MAX_DATA bytes are left, then program row with the rest. */
    private void program(OTAFlashRowModel row) {
        int rest = row.mDataLength - mSent;
        // E.g. a 300-byte row goes as two send data parts of 128, then program row with the last
        // 44 plus array id and row number (47 bytes). A row of exactly 128 goes in program row
        // alone.
        if (rest > MAX_DATA) {
            send(SEND_DATA, Arrays.copyOfRange(row.mData, mSent, mSent + MAX_DATA));
            mSent += MAX_DATA;
            return;
        }
        int rowNo = Integer.parseInt(row.mRowNo, 16);
        byte[] data = new byte[rest + 3];
        data[0] = (byte) row.mArrayId;
        // The row number is little endian here, though the file stores it big endian.
        data[1] = (byte) rowNo;
        data[2] = (byte) (rowNo >> 8);
        System.arraycopy(row.mData, mSent, data, 3, rest);
        send(PROGRAM_ROW, data);
    }

    private void send(int command, byte[] data) {
        byte[] packet = new byte[data.length + 7];
        packet[0] = 0x01;
        packet[1] = (byte) command;
        packet[2] = (byte) data.length;
        packet[3] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, packet, 4, data.length);
        int checksum = checksum(packet, data.length + 4);
        packet[data.length + 4] = (byte) checksum;
        packet[data.length + 5] = (byte) (checksum >> 8);
        packet[data.length + 6] = 0x17;
        // Recorded before writing, so the answer is matched to this command.
        mCommand = command;
        mListener.write(packet);
    }

    private int checksum(byte[] bytes, int size) {
        // Reflected CRC-16 (polynomial 0x8408), start 0xFFFF, inverted at the end. The two bytes
        // are then swapped, so the packet carries the high byte first.
        if (mFile.mCheckSumType == 1) {
            int crc = 0xFFFF;
            for (int i = 0; i < size; i++) {
                for (int j = 0, b = bytes[i] & 0xFF; j < 8; j++, b >>= 1) {
                    crc = ((crc ^ b) & 1) != 0 ? (crc >> 1) ^ 0x8408 : crc >> 1;
                }
            }
            crc = ~crc & 0xFFFF;
            return (crc << 8 | crc >> 8) & 0xFFFF;
        }
        // Two's complement of the byte sum: bytes adding up to 0x0105 give 0xFEFB.
        int sum = 0;
        for (int i = 0; i < size; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (1 + ~sum) & 0xFFFF;
    }

    private void step(int status, Object... args) {
        // Percent of rows done: 3 of 12 rows gives 25.
        mListener.onStep(mContext.getString(status, args), mRow * 100 / mFile.mRows.size());
    }

    private void fail(String error) {
        // Only the first failure reaches the listener; later ones, and any after stop, are
        // dropped.
        if (mRunning) {
            mRunning = false;
            mListener.onEnd(error);
        }
    }
}
