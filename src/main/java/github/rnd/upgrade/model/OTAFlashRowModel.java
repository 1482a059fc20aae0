package github.rnd.upgrade.model;

/**
 * Plain holder of public mutable fields; nothing is validated or copied.
 */
public class OTAFlashRowModel {
    public int mArrayId;
    public int mDataLength;
    public boolean mRowEnd;
    public String mRowNo;
    public int mRowCheckSum;

    public byte[] mData;
}
