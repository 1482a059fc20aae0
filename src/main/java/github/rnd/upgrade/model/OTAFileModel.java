/*
 * A plain mutable holder for one firmware file's name and path and whether it is selected in the
 * list. The name and path start null and the selection false until the setters change them.
 */
package github.rnd.upgrade.model;

/**
 * One firmware file in the OTA file list, with its selected state.
 */
public class OTAFileModel {
    private String mFileName = null;
    private String mFilePath = null;
    private boolean mSelected = false;

    public String getFileName() {
        return mFileName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
}
