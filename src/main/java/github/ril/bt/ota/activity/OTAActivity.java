/*
 * Drives a firmware upgrade from button taps and Bluetooth callbacks. pair sets mServiceUuid and
 * turns on notifications, and the Select file result sets mFilePath; start needs both before it
 * parses the file and builds a BootloaderHost. The host sends packets through write, whose
 * callbacks call onWritten or onWriteFailed. Each notified answer is rebroadcast, caught by
 * mReceiver and passed to handleOTAStatusUpdate, then to onAnswer. The host reports back through
 * onStep and onEnd, which update the status text and progress bar.
 */
package github.ril.bt.ota.activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import github.ril.bt.R;
import github.ril.bt.databinding.ActivityOtaBinding;
import github.ril.bt.ota.BootloaderHost;
import github.ril.bt.ota.CyacdFile;
import github.ril.bt.ota.view.Progress1Loading;
import github.ril.bt.ui.activity.HomeActivity;
import github.ril.bt.utils.GattAttributes;
import github.ril.bt.utils.java.FileLister;
import github.ril.bt.utils.java.GattOtaBroadcastReceiver;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Firmware upgrade screen for the BleDevice passed under HomeActivity.BLUE_DEVICE: Connect finds
 * the upgrade characteristic (GattAttributes.BW_DFU_UPGRADE), Select file picks a .cyacd in
 * OTAFilesListingActivity, Start writes it through the bootloader (BootloaderHost), whose answers
 * come back as ACTION_OTA_DATA_AVAILABLE broadcasts; Stop aborts.
 */
public class OTAActivity extends AppCompatActivity implements GattOtaBroadcastReceiver.GattOtaListener,
        BootloaderHost.Listener {
    public static final String ACTION_OTA_DATA_AVAILABLE = "github.ril.bt.ota.ACTION_OTA_DATA_AVAILABLE";
    public static final String EXTRA_BYTE_VALUE = "EXTRA_BYTE_VALUE";
    private static final int REQUEST_FILE = 1;
    private ActivityOtaBinding binding;
    private BleDevice mBleDevice;
    /**
     * It is built with this activity as its GattOtaListener, so the broadcasts it receives reach
     * handleOTAStatusUpdate.
     */
    private final GattOtaBroadcastReceiver mReceiver = new GattOtaBroadcastReceiver(this);
    private Progress1Loading mLoading;
    /** The service holding the upgrade characteristic, once connected. */
    private String mServiceUuid;
    /** The chosen file, as a file:// URI. */
    private String mFilePath;
    private BootloaderHost mHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra, mBleDevice stays null and the name label keeps the text from the
        // layout.
        mBleDevice = getIntent().getParcelableExtra(HomeActivity.BLUE_DEVICE);
        if (mBleDevice != null) {
            binding.mPairTv.setText(mBleDevice.getName());
        }
        mLoading = Progress1Loading.create(this, "Connecting...");
        // The receiver is not exported, so only broadcasts sent from inside the app reach it; the
        // relay in pair sets the package for that reason.
        ContextCompat.registerReceiver(this, mReceiver, new IntentFilter(ACTION_OTA_DATA_AVAILABLE),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        binding.mPairBtn.setOnClickListener(v -> pair());
        binding.mSelectFile.setOnClickListener(v ->
                startActivityForResult(new Intent(this, OTAFilesListingActivity.class), REQUEST_FILE));
        binding.mStartOta.setOnClickListener(v -> start());
        // stop only clears the host's running flag, so a write already in flight may still finish,
        // but onWritten and onAnswer then do nothing and onEnd is not called.
        binding.mStopOta.setOnClickListener(v -> {
            if (mHost != null) {
                mHost.stop();
                binding.mUpdateTv.setText(R.string.alert_message_ota_cancel);
            }
        });
    }

    private void pair() {
        mLoading.showLoading(0, false);
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                mLoading.hideLoading();
                binding.mPairTv.setText(mBleDevice.getName() + ": " + exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                mLoading.hideLoading();
                // The loop does not break, so if several services hold the upgrade characteristic,
                // the last one found is used.
                for (BluetoothGattService service : gatt.getServices()) {
                    if (service.getCharacteristic(UUID.fromString(GattAttributes.BW_DFU_UPGRADE)) != null) {
                        mServiceUuid = service.getUuid().toString();
                    }
                }
                if (mServiceUuid == null) {
                    binding.mPairTv.setText(mBleDevice.getName() + ": no upgrade service");
                    return;
                }
                BleManager.getInstance().notify(mBleDevice, mServiceUuid, GattAttributes.BW_DFU_UPGRADE, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        binding.mPairTv.setText(mBleDevice.getName() + " (connected)");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        binding.mPairTv.setText(mBleDevice.getName() + ": " + exception);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Answers are handed on as broadcasts rather than parsed here, so they
                        // reach the host only through mReceiver and handleOTAStatusUpdate.
                        sendBroadcast(new Intent(ACTION_OTA_DATA_AVAILABLE).putExtra(EXTRA_BYTE_VALUE, data)
                                .setPackage(getPackageName()));
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Clearing the service makes start refuse to run until pair succeeds again.
                mServiceUuid = null;
                binding.mPairTv.setText(mBleDevice.getName());
            }
        });
    }

    private void start() {
        if (mServiceUuid == null || mFilePath == null) {
            Toast.makeText(this, "Connect the scale and select a file first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The old host is stopped before the new file is read, so it ignores answers even when the
        // new file then fails to parse.
        if (mHost != null) {
            mHost.stop();
        }
        try {
            File file = FileLister.readFileFromUri(this, Uri.parse(mFilePath));
            if (file == null) {
                throw new IOException("Cannot read " + mFilePath);
            }
            CyacdFile cyacd = new CyacdFile(file);
            // CyacdFile keeps every row in memory, so nothing reads the file after this point.
            file.delete();
            mHost = new BootloaderHost(this, cyacd, this);
        } catch (IOException e) {
            mHost = null;
            binding.mUpdateTv.setText(R.string.ota_alert_invalid_file);
            return;
        }
        mHost.start();
    }

    @Override
    public void write(byte[] packet) {
        // The host is captured for each write, so a callback that arrives after start has swapped
        // in a new host still reports to the host that sent the packet.
        BootloaderHost host = mHost;
        BleManager.getInstance().write(mBleDevice, mServiceUuid, GattAttributes.BW_DFU_UPGRADE, packet, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                host.onWritten();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                host.onWriteFailed(exception.toString());
            }
        });
    }

    @Override
    public void onStep(String status, int percent) {
        binding.mUpdateTv.setText(status);
        binding.mProgressBar.setProgress(percent);
        // The percent comes from finished rows, for example 3 of 10 rows gives 30, shown as "30%".
        binding.mProgressBar.setProgressText(percent + "%");
    }

    @Override
    public void onEnd(String error) {
        if (error == null) {
            onStep(getString(R.string.ota_end_success), 100);
        } else {
            // On failure the bar keeps the last percent from onStep, which shows how far the
            // upgrade got.
            binding.mUpdateTv.setText(error);
        }
    }

    @Override
    public void handleOTAStatusUpdate(Intent intent) {
        // Answers that arrive before start, or after a file failed to parse, are dropped.
        if (mHost != null) {
            mHost.onAnswer(intent.getByteArrayExtra(EXTRA_BYTE_VALUE));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            // Only the first selected path is kept, as a URI string; it is turned into a file only
            // when Start is pressed.
            mFilePath = data.getStringArrayListExtra(OTAFilesListingActivity.SELECTED_FILE_PATHS).get(0);
            binding.mUpdateTv.setText(Uri.parse(mFilePath).getLastPathSegment());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        if (mHost != null) {
            mHost.stop();
        }
        // The device is disconnected even when pair was never tapped.
        BleManager.getInstance().disconnect(mBleDevice);
        super.onDestroy();
    }
}
