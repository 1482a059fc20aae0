/*
 * Decides when the app may leave its opening screen and move on to HomeActivity. The path runs:
 * Bluetooth check, then runtime permission request, then creating the RILWEIGHT folder under the
 * public Documents directory, then a storage check, then a delayed start of HomeActivity. The
 * storage check differs by API level. From Android R it looks for a .cyacd file and, if none is
 * found, opens the system folder picker. Below R it checks the storage permission. The picker and
 * the legacy permission request report back through onActivityResult and
 * onRequestPermissionsResult, matched by the companion request codes. The isRun flag is shared by
 * onResume and the permission callback, so resource setup runs only once.
 */
package github.ril.bt.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import github.ril.bt.R
import github.ril.bt.ext.toast
import github.ril.bt.widgets.CustomDialog

import java.io.File

class WelcomeActivity : AppCompatActivity() {
    private lateinit var dialog: CustomDialog
    /**
     * Becomes true only after every requested permission is granted. From then on onResume no
     * longer re-runs the checks, and a second grant callback cannot run initializeAppResources
     * again.
     */
    private var isRun = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkBluetoothAndPermissions()
    }



    /**
     * onResume also runs right after onCreate, so on first launch the check can start twice before
     * isRun is set. It also re-checks when the user comes back from Bluetooth settings opened by
     * the dialog.
     */
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        if (!isRun) {
            checkBluetoothAndPermissions()
        }
    }

    private fun checkBluetoothAndPermissions() {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

        // A null adapter means the device reports no Bluetooth. That case gets the same dialog as
        // a disabled adapter.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            showBluetoothDialog()
        } else {
            requestPermissions()
        }
    }




    private fun requestPermissions() {
        // From API 31 (S) the list asks for the Bluetooth scan, connect and advertise permissions
        // plus READ_MEDIA_AUDIO. Below S it asks for location, WRITE_EXTERNAL_STORAGE and
        // POST_NOTIFICATIONS.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT,
                Permission.BLUETOOTH_ADVERTISE,
                Permission.READ_MEDIA_AUDIO // For Android 13+
            )
        } else {
            arrayOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.POST_NOTIFICATIONS
            )
        }

        XXPermissions.with(this)
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only some permissions were granted. In that case only a
                    // toast is shown, and the flow stays on this screen until onResume asks again.
                    if (all) {
                        if (!isRun) {
                            isRun = true
                            initializeAppResources() // Handle file access after permissions granted
                        }
                    } else {
                        toast("Required permissions are missing")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // never is true when the denial is permanent. Because the system dialog can no
                    // longer appear, the app settings page for those permissions is opened
                    // instead.
                    if (never) {
                        toast("Please manually grant permissions in settings")
                        XXPermissions.startPermissionActivity(this@WelcomeActivity, permissions)
                    } else {
                        toast("Permission request denied")
                    }
                }
            })
    }

    private fun initializeAppResources() {
        ensureRilweightDirectory()
        checkFileAccessPermission()
    }

    /**
     * The result of mkdirs is not checked. Only a SecurityException is caught, and it is logged,
     * not shown to the user.
     */
    private fun ensureRilweightDirectory() {
        try {

            // Create the RILWEIGHT folder inside the public Documents folder
            val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val RILWEIGHTDir = File(documentsDir, "RILWEIGHT")

            if (!RILWEIGHTDir.exists()) {
                RILWEIGHTDir.mkdirs()
            }
        } catch (e: SecurityException) {
            Log.e("CreateFile", "Permission denied: ${e.message}")
        }
    }
    private fun checkFileAccessPermission() {
        // On R and above, finding a .cyacd file skips the picker entirely. Otherwise the user must
        // grant folder access before moving on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkCyacdFileExists(this, "Documents/RILWEIGHT")) {
                // .cyacd file found, proceed to main
                proceedAfterAccessGranted()
            } else {
                requestRilweightFolderAccess()
            }
        } else {
            if (hasStoragePermission()) {
                proceedAfterAccessGranted()
            } else {
                requestStoragePermission()
            }
        }
    }

    private fun hasRilweightAccess(): Boolean {
        return try {
            val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val RILWEIGHTDir = File(documentsDir, "RILWEIGHT")
            // Any exception, such as a security failure, is turned into false. Otherwise the
            // folder must exist and be both readable and writable.
            RILWEIGHTDir.exists() && RILWEIGHTDir.canRead() && RILWEIGHTDir.canWrite()
        } catch (e: Exception) {
            false
        }
    }

    private fun hasStoragePermission(): Boolean {
        // Below M, permissions are granted at install time, so true is returned without asking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun requestRilweightFolderAccess() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            // The initial URI points the picker at Documents/RILWEIGHT on primary storage. The
            // chosen tree comes back to onActivityResult under REQUEST_CODE_RILWEIGHT_ACCESS.
            val initialUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary:Documents%2FRILWEIGHT")
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or          // R permission
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or         // W permission
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION      // persistable grant
            )
        }
        startActivityForResult(intent, REQUEST_CODE_RILWEIGHT_ACCESS)
    }

    private fun requestStoragePermission() {
        // Below M nothing is requested. That branch is not reached here, because
        // hasStoragePermission already returns true there. The answer arrives in
        // onRequestPermissionsResult under REQUEST_CODE_STORAGE_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_STORAGE_PERMISSION
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_RILWEIGHT_ACCESS -> {
                // The flow goes ahead whenever the result is OK and data is present, even if
                // data.data is null and no grant is persisted. A cancelled picker closes the
                // screen.
                if (resultCode == RESULT_OK && data != null) {
                    val uri: Uri? = data.data
                    if (uri != null) {
                        // Persist the access permission
                        contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )

                    }
                    proceedAfterAccessGranted()
                } else {
                    toast("Folder access denied")
                    finish() // Close app
                }


            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_STORAGE_PERMISSION -> {
                // An empty grantResults, as when the request is interrupted, counts as a denial
                // and closes the screen.
                if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    proceedAfterAccessGranted()
                } else {
                    toast("Storage permission denied")
                    finish() // Close app
                }
            }
        }
    }

    private fun proceedAfterAccessGranted() {
        startMainActivity()
    }

    private fun showBluetoothDialog() {
        dialog = with(CustomDialog.Builder(this)) {
            setTitle("Tips")
            setMessage("Please turn on Bluetooth!")
            // The positive button carries the cancel label and closes the activity. The negative
            // one opens Bluetooth settings, and onResume re-runs the check on return.
            setPositiveButton(R.string.cancel) { d, _ ->
                d.dismiss()
                finish()
            }
            setNegativeButton("Settings") { d, _ ->
                d.dismiss()
                startActivity(android.content.Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            create()
        }
        dialog.show()
        // Touches outside the dialog do not dismiss it, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun startMainActivity() {
        // The launch is posted to the main looper and runs TIMES ms later (3000, so 3 seconds).
        // finish removes this screen, so Back from HomeActivity does not return here.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.zoom_enter, R. anim.zoom_exit)
            finish()
        }, TIMES.toLong())
    }


    companion object {
        private const val TIMES = 3000

        /**
         * These two distinct codes let each result callback tell its own request apart from
         * others.
         */
        private const val REQUEST_CODE_RILWEIGHT_ACCESS = 1001
        private const val REQUEST_CODE_STORAGE_PERMISSION = 1002
    }


    fun checkCyacdFileExists(context: Context, path: String): Boolean {
        // From S the fixed tree URI is used and path is ignored. Below S the path is joined to the
        // external storage root. For example, with a root of /storage/emulated/0 and path
        // Documents/RILWEIGHT, this gives /storage/emulated/0/Documents/RILWEIGHT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary:Documents%2FRILWEIGHT")
            hasCyacdFile(context, treeUri)
        } else {
            val documentsPath = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}$path"
            hasCyacdFileLegacy(documentsPath)
        }
    }

    // Check using SAF (for Android 12+)
    private fun hasCyacdFile(context: Context, treeUri: Uri): Boolean {
        return try {
            // The children query works only if a grant on this tree exists. Otherwise it throws,
            // which the catch below turns into false. A null cursor also yields false.
            val documentId = DocumentsContract.getTreeDocumentId(treeUri)
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId)

            context.contentResolver.query(
                childrenUri,
                arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                var found = false
                // The loop stops at the first name ending in .cyacd, in any letter case.
                while (cursor.moveToNext() && !found) {
                    // A null display name throws here, and the outer catch returns false.
                    val fileName = cursor.getString(0)!!
                    if (fileName.endsWith(".cyacd", ignoreCase = true)) {
                        found = true
                    }
                }
                found
            } ?: false
        } catch (e: Exception) {
            Log.e("hasCyacdFile", "Error checking files: ${e.message}")
            false
        }
    }

    // File-system check for versions before Android 12
    private fun hasCyacdFileLegacy(folderPath: String): Boolean {
        return try {
            val folder = File(folderPath)
            // A missing folder or a path that is not a directory gives false. So does a null
            // result from listFiles, and only regular files are tested.
            if (!folder.exists() || !folder.isDirectory) return false

            // Check if any file ends with .cyacd (case-insensitive)
            folder.listFiles()?.any { file ->
                file.isFile && file.name.endsWith(".cyacd", ignoreCase = true)
            } ?: false
        } catch (e: SecurityException) {
            Log.e("hasCyacdFileLegacy", "Permission denied: ${e.message}")
            false
        } catch (e: Exception) {
            Log.e("hasCyacdFileLegacy", "Error: ${e.message}")
            false
        }
    }

}
