// Stand-in for FastBle's BleManager, written from this app's calls; does the work on
// android.bluetooth (BluetoothLeScanner, BluetoothGatt) and reports every result on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;

public class BleManager {

    /** BleException code of a request that could not be made (Bluetooth off, not connected, ...). */
    private static final int NOT_SENT = -1;
    /** BleException code of a request that got no answer in time. */
    private static final int TIMEOUT = -2;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private Context context;
    private BluetoothAdapter adapter;
    private Handler handler;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private Scan scan;
    /** Connections being made or made, by MAC address. */
    private final Map<String, Connection> connections = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = app.getSystemService(BluetoothManager.class);
        adapter = manager == null ? null : manager.getAdapter();
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** A connect attempt that fails is repeated up to count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /** Ms a connect attempt may take up to its services being discovered. */
    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** Ms that notify, write and setMtu wait for the device's answer. */
    public int getOperateTimeout() {
        return operateTimeout;
    }

    public void setOperateTimeout(int timeout) {
        operateTimeout = timeout;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scan != null) {
            log("scan not started");
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        Scan started = new Scan(scanner, callback);
        // Posted first, to come before the results that startScan may deliver at once.
        handler.post(() -> callback.onScanStarted(started.ok));
        scan = started;
        started.ok = call(() -> scanner.startScan(started));
        if (!started.ok) {
            scan = null;
        } else if (rule.getScanTimeOut() > 0) {
            handler.postDelayed(started, rule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        if (scan != null) {
            scan.run();
        }
    }

    /** Stops the scan and closes every connection, without further callbacks. */
    public void destroy() {
        cancelScan();
        for (Connection c : new ArrayList<>(connections.values())) {
            c.activeDisConnected = true;
            c.close();
        }
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        handler.post(callback::onStartConnect);
        if (adapter == null || !adapter.isEnabled()) {
            handler.post(() -> callback.onConnectFail(bleDevice, new BleException(NOT_SENT, "Bluetooth is off")));
            return;
        }
        Connection old = connections.get(bleDevice.getMac());
        if (old != null) {
            old.close();
        }
        Connection c = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), c);
        c.run();
    }

    /** The GATT of a connected device, else null. */
    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection c = connected(bleDevice);
        return c == null ? null : c.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        // True only once this manager's own connection has discovered its services, whereas
        // FastBle asks BluetoothManager for the device's GATT connection state.
        return connected(bleDevice) != null;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (c != null) {
            c.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) {
            c.disconnect();
        }
    }

    /** Enables notifications of one characteristic; each one keeps its own callback. */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(uuidService, uuidNotify);
        BluetoothGattDescriptor config = ch == null ? null : ch.getDescriptor(CLIENT_CONFIG);
        if (config == null) {
            handler.post(() -> callback.onNotifyFailure(new BleException(NOT_SENT,
                    "not connected, or no notifiable characteristic " + uuidNotify)));
            return;
        }
        c.notifyCallbacks.put(ch.getUuid(), callback);
        String key = "notify " + ch.getUuid();
        c.expect(key, status -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(failure("notify", status));
            }
        });
        byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        if (!send(() -> c.gatt.setCharacteristicNotification(ch, true) && (Build.VERSION.SDK_INT >= 33
                ? c.gatt.writeDescriptor(config, value) == BluetoothStatusCodes.SUCCESS
                : config.setValue(value) && c.gatt.writeDescriptor(config)))) {
            handler.post(() -> c.done(key, NOT_SENT));
        }
    }

    /** Writes data in one packet, with the characteristic's own write type. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Connection c = connected(bleDevice);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(uuidService, uuidWrite);
        if (ch == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(NOT_SENT,
                    "not connected, or no characteristic " + uuidWrite)));
            return;
        }
        String key = "write " + ch.getUuid();
        c.expect(key, status -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onWriteSuccess(1, 1, data);
            } else {
                callback.onWriteFailure(failure("write", status));
            }
        });
        // The data goes out as a single write whatever its length, and success reports packet 1 of
        // 1; FastBle's write by default splits data longer than 20 bytes into packets and reports
        // each one.
        if (!send(() -> Build.VERSION.SDK_INT >= 33
                ? c.gatt.writeCharacteristic(ch, data, ch.getWriteType()) == BluetoothStatusCodes.SUCCESS
                : ch.setValue(data) && c.gatt.writeCharacteristic(ch))) {
            handler.post(() -> c.done(key, NOT_SENT));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = connected(bleDevice);
        if (c == null) {
            handler.post(() -> callback.onSetMTUFailure(new BleException(NOT_SENT, "not connected")));
            return;
        }
        c.expect("mtu", status -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onMtuChanged(c.mtu);
            } else {
                callback.onSetMTUFailure(failure("set MTU", status));
            }
        });
        // Any mtu is passed straight to requestMtu, whereas FastBle fails a request above 512 or
        // below 23 through onSetMTUFailure before sending it.
        if (!send(() -> c.gatt.requestMtu(mtu))) {
            handler.post(() -> c.done("mtu", NOT_SENT));
        }
    }

    private Connection connected(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return c != null && c.connected ? c : null;
    }

    /** Makes a Bluetooth request; false when it could not be made (also for want of permission). */
    private boolean send(BooleanSupplier request) {
        try {
            return request.getAsBoolean();
        } catch (SecurityException | IllegalStateException e) {
            log(e.toString());
            return false;
        }
    }

    private boolean call(Runnable request) {
        return send(() -> {
            request.run();
            return true;
        });
    }

    /**
     * The status becomes the exception's code, so callers see -1, -2 or a raw GATT status, whereas
     * FastBle reports through BleException subclasses such as TimeoutException and GattException,
     * which carry their own codes.
     */
    private static BleException failure(String what, int status) {
        return new BleException(status, what + (status == TIMEOUT ? " timed out"
                : status == NOT_SENT ? " could not be sent" : " failed, GATT status " + status));
    }

    private void log(String message) {
        if (log) {
            Log.i("BleManager", message);
        }
    }

    /** One scan; run() ends it (its timeout, or cancelScan). */
    private final class Scan extends ScanCallback implements Runnable {

        private final BluetoothLeScanner scanner;
        private final BleScanCallback callback;
        private final Map<String, BleDevice> found = new LinkedHashMap<>();
        private boolean ok;

        Scan(BluetoothLeScanner scanner, BleScanCallback callback) {
            this.scanner = scanner;
            this.callback = callback;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                BleDevice device = new BleDevice(result);
                if (scan != this || !rule.accepts(device, result.getScanRecord())) {
                    return;
                }
                callback.onLeScan(device);
                if (!found.containsKey(device.getMac())) {
                    found.put(device.getMac(), device);
                    callback.onScanning(device);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> {
                log("scan failed " + errorCode);
                if (scan == this) {
                    run();
                }
            });
        }

        @Override
        public void run() {
            scan = null;
            handler.removeCallbacks(this);
            call(() -> scanner.stopScan(this));
            List<BleDevice> list = new ArrayList<>(found.values());
            handler.post(() -> callback.onScanFinished(list));
        }
    }

    /** The link to one device; run() is a connect attempt, which its own timer fails. */
    private final class Connection extends BluetoothGattCallback implements Runnable {

        private final BleDevice bleDevice;
        private final BleGattCallback callback;
        private final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        /** Requests waiting for the device's answer, and their timeouts. */
        private final Map<String, IntConsumer> pending = new HashMap<>();
        private final Map<String, Runnable> timers = new HashMap<>();
        private final Runnable connectTimeout = this::timedOut;
        private BluetoothGatt gatt;
        private boolean connected;
        private boolean activeDisConnected;
        private boolean closed;
        private int attempts;
        private int mtu;

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (closed) {
                return;
            }
            gatt = null;
            call(() -> gatt = bleDevice.getDevice().connectGatt(context, rule.isAutoConnect(), this, BluetoothDevice.TRANSPORT_LE));
            if (gatt == null) {
                lost(NOT_SENT);
            } else {
                handler.postDelayed(connectTimeout, connectOverTime);
            }
        }

        private void timedOut() {
            call(() -> gatt.disconnect());
            lost(TIMEOUT);
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
                return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        void expect(String key, IntConsumer result) {
            Runnable old = timers.remove(key);
            if (old != null) {
                handler.removeCallbacks(old);
            }
            Runnable timer = () -> done(key, TIMEOUT);
            pending.put(key, result);
            timers.put(key, timer);
            handler.postDelayed(timer, operateTimeout);
        }

        void done(String key, int status) {
            IntConsumer result = pending.remove(key);
            Runnable timer = timers.remove(key);
            if (timer != null) {
                handler.removeCallbacks(timer);
            }
            if (result != null) {
                result.accept(status);
            }
        }

        void disconnect() {
            activeDisConnected = true;
            if (gatt != null) {
                call(() -> gatt.disconnect());
            }
            lost(BluetoothGatt.GATT_SUCCESS);
        }

        /** The link is down or never came up: try again, or close and report. */
        void lost(int status) {
            if (closed) {
                return;
            }
            handler.removeCallbacks(connectTimeout);
            log("link lost " + bleDevice.getMac() + " status " + status);
            if (!connected && !activeDisConnected && attempts < reConnectCount) {
                attempts++;
                if (gatt != null) {
                    call(() -> gatt.close());
                }
                handler.postDelayed(this, reConnectInterval);
                return;
            }
            close();
            boolean wasConnected = connected;
            boolean active = activeDisConnected;
            BluetoothGatt lostGatt = gatt;
            handler.post(() -> {
                if (wasConnected) {
                    callback.onDisConnected(active, bleDevice, lostGatt, status);
                } else {
                    callback.onConnectFail(bleDevice, failure("connect", status));
                }
            });
        }

        /** Ends the link now; requests still waiting fail. */
        void close() {
            closed = true;
            handler.removeCallbacks(this);
            handler.removeCallbacks(connectTimeout);
            for (Runnable timer : timers.values()) {
                handler.removeCallbacks(timer);
            }
            for (IntConsumer result : pending.values()) {
                handler.post(() -> result.accept(NOT_SENT));
            }
            timers.clear();
            pending.clear();
            connections.remove(bleDevice.getMac(), this);
            if (gatt != null) {
                call(() -> gatt.close());
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt || closed) {
                    return;
                }
                log("connection state " + newState + " status " + status + " " + bleDevice.getMac());
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!connected && !send(g::discoverServices)) {
                        call(() -> g.disconnect());
                        lost(BluetoothGatt.GATT_FAILURE);
                    }
                } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    lost(status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt || closed || connected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    handler.removeCallbacks(connectTimeout);
                    connected = true;
                    callback.onConnectSuccess(bleDevice, g, status);
                } else {
                    call(() -> g.disconnect());
                    lost(status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g == gatt && CLIENT_CONFIG.equals(descriptor.getUuid())) {
                    done("notify " + descriptor.getCharacteristic().getUuid(), status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (g == gatt) {
                    done("write " + characteristic.getUuid(), status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                if (g == gatt) {
                    this.mtu = mtu;
                    done("mtu", status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> {
                BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid());
                if (g == gatt && !closed && notify != null) {
                    notify.onCharacteristicChanged(value);
                }
            });
        }

        /** The form Android calls before API 33. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }
    }
}
