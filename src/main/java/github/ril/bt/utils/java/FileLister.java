/*
 * Lists the files with a given extension in a folder of shared storage, and copies a chosen
 * document into the app's cache. search picks the route by platform level: from Android 12 it
 * queries the external storage documents provider for the folder's children, and below that it
 * reads the directory with java.io.File. Both routes return FilesModel entries marked unselected.
 * The first fills the Uri path, while the second fills the string path and parent, so callers must
 * read the field that matches the route. Errors are logged and return whatever files were gathered
 * so far, possibly none.
 */
package github.ril.bt.utils.java;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileLister {

    public List<FilesModel> search(Context context, String path, String extension) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return listFilesWithSAF(context, path, extension);
        } else {
            return listFilesLegacy(path, extension);
        }
    }

    private List<FilesModel> listFilesWithSAF(Context context, String path, String extension) {
        List<FilesModel> fileList = new ArrayList<>();

        try {
            // The tree URI names the primary volume followed by the folder, with each slash
            // encoded as %2F, so "Download/OTA" ends in primary%3ADownload%2FOTA.
            Uri primaryUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A" + path.replace("/", "%2F"));
            String treeDocId = DocumentsContract.getTreeDocumentId(primaryUri);
            // The children URI lists only the folder's direct entries, and the filter below drops
            // directories, so subfolders are never searched.
            Uri docUri = DocumentsContract.buildChildDocumentsUriUsingTree(primaryUri, treeDocId);

            String[] projection = new String[]{
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_MIME_TYPE
            };

            // A null cursor leaves the list empty; the finally block closes a non-null cursor even
            // if reading a row throws.
            Cursor cursor = context.getContentResolver().query(docUri, projection, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        String docId = cursor.getString(1);
                        String mimeType = cursor.getString(2);

                        // Skips directories; as in listFilesLegacy, a null or empty extension
                        // accepts every file, and matching ignores case.
                        if (!mimeType.equals(DocumentsContract.Document.MIME_TYPE_DIR) && (extension == null
                                || extension.isEmpty() || name.toLowerCase().endsWith(extension.toLowerCase()))) {
                            // Each match is identified by a document URI under the queried tree
                            // rather than by a filesystem path.
                            Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(
                                    primaryUri, docId);

                            Log.d("File", "Name: " + name + ", Uri: " + fileUri);

                            FilesModel models = new FilesModel();
                            models.setmFileName(name);
                            models.setmFilePath(fileUri);
                            models.setmSelected(false);

                            fileList.add(models);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("FileLister", "Error listing files with SAF: " + e.getMessage());
        }

        return fileList;
    }

    public static File readFileFromUri(Context context, Uri uri) {
        File file = null;
        try {
            // Each call creates a new, uniquely named .cyacd file in the cache directory and
            // copies the whole stream into it in 1 KB chunks. The file is not deleted here, and
            // any I/O failure returns null instead of the file.
            file = File.createTempFile("temp_cyacd", ".cyacd", context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        } catch (IOException e) {
            Log.e("FileError", "Failed to create temp file", e);
            return null;
        }

        return file;
    }

    private String getAbsolutePathFromUri(Context context, Uri uri) {
        try {
            Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID},
                    null,
                    null,
                    null
            );

            if (cursor != null) {
                try {
                    // Only the first row is read. A document ID such as "primary:Download/a.cyacd"
                    // maps to "/storage/emulated/0/Download/a.cyacd" by dropping the
                    // eight-character "primary:" prefix; IDs on other volumes, or any failure,
                    // give null.
                    if (cursor.moveToFirst()) {
                        String docId = cursor.getString(0);
                        if (docId.startsWith("primary:")) {
                            return "/storage/emulated/0/" + docId.substring(8);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("PathUtils", "Error getting path from URI", e);
        }
        return null;
    }

    private List<FilesModel> listFilesLegacy(String path, String extension) {
        List<FilesModel> fileList = new ArrayList<>();

        try {
            // A path not already under the external storage root is treated as relative to it, so
            // "OTA" becomes the root, a separator and then "OTA".
            if (!path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + path;
            }

            File directory = new File(path);
            if (!directory.exists() || !directory.isDirectory()) {
                Log.w("FileLister", "Directory does not exist: " + path);
                return fileList;
            }

            // listFiles returns null when the directory cannot be read, which leaves the list
            // empty.
            File[] files = directory.listFiles();

            if (files != null) {
                for (File file : files) {
                    try {
                        if (file.isFile()) {
                            if (extension == null || extension.isEmpty() ||
                                    file.getName().toLowerCase().endsWith(extension.toLowerCase())) {
                                String fileName = file.getName();
                                // The stripped name is used only for this check: files named just
                                // ".cyacd" or "..cyacd" are skipped, while the model below keeps
                                // the full original name.
                                if (fileName.toLowerCase().endsWith(".cyacd")) {
                                    fileName = fileName.substring(0, fileName.length() - 6);

                                    if (fileName.isEmpty() || fileName.equals(".")) {
                                        continue;
                                    }
                                }
                                FilesModel models = new FilesModel();
                                models.setmFileName(file.getName());
                                models.setmFilePaths(file.getAbsolutePath());
                                models.setmFileParent(file.getParent());
                                models.setmSelected(false);

                                fileList.add(models);
                            }
                        }
                    } catch (SecurityException e) {
                        Log.e("FileLister", "Security exception when checking file: " + file.getName(), e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FileLister", "Error listing files (legacy)", e);
        }

        return fileList;
    }

}
