// Stand-in for FastBle's BleMtuChangedCallback, written from this app's calls: what
// BleManager.setMtu reports, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    /** The MTU the device granted, which may be less than the one asked for. */
    public abstract void onMtuChanged(int mtu);
}
