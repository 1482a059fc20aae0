/*
 * Passes each received broadcast intent unchanged to the listener given at construction. It holds
 * the receiver's lock, so deliveries through this receiver do not overlap, and a null listener
 * drops the intent.
 */
package github.ril.bt.utils.java;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GattOtaBroadcastReceiver extends BroadcastReceiver {

    private final GattOtaListener mListener;

    public GattOtaBroadcastReceiver(GattOtaListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (this) {
            if (mListener == null) return;

            mListener.handleOTAStatusUpdate(intent);
        }
    }

    public interface GattOtaListener {
        void handleOTAStatusUpdate(Intent intent);
    }
}
