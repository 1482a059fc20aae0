/*
 * Holds one listed file for a selection list: its name, a selection flag, and either a content Uri
 * or a string path with its parent folder, depending on how the file was found. Every field starts
 * as null or false and changes only through its setter.
 */
package github.ril.bt.utils.java;

import android.net.Uri;

public class FilesModel {

    /**
     * Absolute filesystem path, kept separate from the Uri field mFilePath despite the similar
     * name.
     */
    private String mFilePaths = null;
    /* The name of the file */
    private String mFileName =null;
    /* The storage path of the file */
    private Uri mFilePath =null;
    private String mFileParent =null;
    /* File to determine if it has been selected */
    private boolean mSelected = false;


    public String getmFilePaths() {
        return mFilePaths;
    }

    public void setmFilePaths(String mFilePaths) {
        this.mFilePaths = mFilePaths;
    }

    public String getmFileName() {
        return mFileName;
    }

    public void setmFileName(String i_strFileName) {
        this.mFileName = i_strFileName;
    }

    public Uri getmFilePath() {
        return mFilePath;
    }

    public void setmFilePath(Uri i_strFilePath) {
        mFilePath = i_strFilePath;
    }

    public boolean ismSelected() {
        return mSelected;
    }

    public void setmSelected(boolean i_bSelected) {
        this.mSelected = i_bSelected;
    }

    public String getmFileParent() {
        return mFileParent;
    }

    public void setmFileParent(String mFileParent) {
        this.mFileParent = mFileParent;
    }

}
