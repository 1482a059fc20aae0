/*
 * Lets the user pick cyacd firmware files found under a RILWEIGHT folder in the shared Documents
 * directory, then returns their file URIs to the calling screen. onCreate reads the requested
 * count, connects the list to the adapter, fills mArrayListFiles by a recursive scan and sets the
 * click handlers. Tapping a row keeps at most one file selected. Next moves the selected file into
 * mArrayListPaths and swaps Next for Upgrade. Upgrade returns the collected paths as a result
 * extra, or shows an alert when none have been taken.
 */
package github.ril.bt.ota.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import github.ril.bt.R;
import github.ril.bt.ota.adapter.OTAFileListAdapter;
import github.rnd.upgrade.Utils;
import github.rnd.upgrade.model.OTAFileModel;

import java.io.File;
import java.util.ArrayList;

public class OTAFilesListingActivity extends AppCompatActivity implements View.OnClickListener{
    /** Result extra: the file:// URIs of the chosen files, as strings. */
    public static final String SELECTED_FILE_PATHS = "SELECTED_FILE_PATHS";
    /**
     * Set to true in onPause and to false in onResume. Because it is static, it is shared by every
     * instance and can be read without one.
     */
    public static Boolean mApplicationInBackground = false;
    /**
     * Static, so a count read in one launch stays in place for a later launch whose intent carries
     * no extras.
     */
    private static int mFilesCount;
    /**
     * Files still offered in the list. The adapter is given this same list, and Next removes taken
     * entries from it.
     */
    private final ArrayList<OTAFileModel> mArrayListFiles = new ArrayList<>();
    /**
     * Paths taken by Next, newest first because each one is inserted at index 0. This is the list
     * that Upgrade returns.
     */
    private final ArrayList<String> mArrayListPaths = new ArrayList<>();
    private final ArrayList<String> mArrayListFileNames = new ArrayList<>();
    private OTAFileListAdapter mFirmwareAdapter;
    private ListView mFileListView;
    private Button mUpgrade, mNext;
    private TextView mHeading;
    private TextView  comtitlename;
    private LinearLayout leftback;
    private String comname;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.ota_firmware_layout);
        /* Set the requested orientation according to the device type */
        if (Utils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFilesCount = bundle.getInt("REQ_FILE_COUNT");
        }
        mFileListView = findViewById(R.id.listView);
        mUpgrade = findViewById(R.id.upgrade_button);
        mNext = findViewById(R.id.next_button);
        mHeading = findViewById(R.id.heading_2);
        File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(documentsDir, "RILWEIGHT");
        // The adapter is built before the scan so that searchRequiredFile can push each file it
        // finds into it.
        mFirmwareAdapter = new OTAFileListAdapter(this, mArrayListFiles, mFilesCount);
        mFileListView.setAdapter(mFirmwareAdapter);
        searchRequiredFile(file);
        // Flips the tapped row and clears every other row, so after any tap at most one file is
        // selected.
        mFileListView.setOnItemClickListener((parent, view, position, id) -> {
            OTAFileModel tappedFile = mArrayListFiles.get(position);
            tappedFile.setSelected(!tappedFile.isSelected());
            for (int i = 0; i < mArrayListFiles.size(); i++) {
                if (position != i) {
                    mArrayListFiles.get(i).setSelected(false);
                }
            }
            mFirmwareAdapter.notifyDataSetChanged();
        });
        mUpgrade.setOnClickListener(v -> {
            // The files taken by Next go back to the screen that asked for them.
            if (!mArrayListPaths.isEmpty()) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECTED_FILE_PATHS, mArrayListPaths));
                finish();
                return;
            }
            if (mFilesCount == 201) {
                alertFileSelection("Select the stack and application upgrade files for the merged file！");
            } else {
                alertFileSelection("Select file for application upgrade！");
            }
        });
        mNext.setOnClickListener(v -> {

            // Each selected file is inserted at the front of the path and name lists and removed
            // from the offered list. Because the tap handler allows only one selection, this moves
            // at most one file per press.
            for (int i = 0; i < mArrayListFiles.size(); i++) {
                if (mArrayListFiles.get(i).isSelected()) {
                    mArrayListPaths.add(0, mArrayListFiles.get(i).getFilePath());
                    mArrayListFileNames.add(0, mArrayListFiles.get(i).getFileName());
                    mHeading.setText("Select the application upgrade file");
                    mArrayListFiles.remove(i);
                    mFirmwareAdapter.addFiles(mArrayListFiles);
                    mFirmwareAdapter.notifyDataSetChanged();
                    // Once a file is taken, the screen moves to its second step: Next is hidden
                    // and Upgrade is shown.
                    mUpgrade.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.GONE);

                }
            }
            // If nothing is selected and nothing was taken earlier, an alert appears instead of a
            // change of step.
            if (mArrayListPaths.isEmpty()) {
                alertFileSelection("Select stack upgrade file！");
            }
        });

        initData();
    }

    private void initData() {
        getIntent();
    }

    /**
     * Walks dir depth-first, going into every subdirectory and adding each file whose URI
     * extension is cyacd in any letter case. For example, FW.CYACD matches, while fw.cyacd.bak
     * does not because its extension reads as bak.
     */
    void searchRequiredFile(File dir) {
        if (dir.exists()) {
            File listFile[] = dir.listFiles();
            // listFiles returns null when the directory cannot be read, which lists nothing.
            for (int i = 0; listFile != null && i < listFile.length; i++) {
                File file = listFile[i];
                if (file != null) {
                    if (file.isDirectory()) {
                        searchRequiredFile(file);
                    } else {
                        Uri uri = Uri.fromFile(file);
                        String imagePath = uri.toString();
                        String imageExtension = MimeTypeMap.getFileExtensionFromUrl(imagePath);
                        if (imageExtension.equalsIgnoreCase("cyacd")) {
                            OTAFileModel otaFileModel = new OTAFileModel();
                            otaFileModel.setFileName(file.getName());
                            otaFileModel.setFilePath(imagePath);
                            mArrayListFiles.add(otaFileModel);
                            // The adapter is refreshed after each match, so the list fills in as
                            // files are found.
                            mFirmwareAdapter.addFiles(mArrayListFiles);
                            mFirmwareAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            // Shown only when the top folder is absent. Subfolders are reached only through
            // listFiles, which returns entries that exist.
            Toast.makeText(OTAFilesListingActivity.this, "Directory does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows message in a cancelable dialog titled with the app name. OK only dismisses the dialog;
     * nothing else changes.
     */
    void alertFileSelection(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message)
                .setTitle(R.string.app_name)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, id) -> {
                    dialog.dismiss();
                });

        alertDialogBuilder.create().show();
    }

    @Override
    protected void onResume() {
        mApplicationInBackground = false;
        super.onResume();
    }

    @Override
    protected void onPause() {
        mApplicationInBackground = true;
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        // No view ID is handled here, so clicks routed to this method do nothing. The buttons use
        // their own listeners set in onCreate.
        switch (v.getId()){
            default:
                break;
        }
    }

}
