/*
 * Shows a themed, centered loading dialog with a frame animation and a message. The static create
 * method inflates the layout, sets the text, dims the background and keeps the loading image's
 * background animation. showLoading then shows the dialog and starts the animation, and can close
 * both after a delay; hideLoading dismisses the dialog and stops the animation.
 */
package github.ril.bt.ota.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import github.ril.bt.R;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class Progress1Loading extends Dialog {

    /** Each dialog's own animation, set by create. */
    private AnimationDrawable animationDrawable;

    private TextView mLoadTv;

    public Progress1Loading(Context context) {
        super(context);
    }

    private Progress1Loading(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Build dialogs through this method, since only it sets the text view and the animation that
     * showLoading and hideLoading both use.
     */
    public static Progress1Loading create(Context context, String message) {
        Progress1Loading mLoadDialog = new Progress1Loading(context, R.style.LightProgressDialog);
        mLoadDialog.setContentView(R.layout.progress_dialog);
        mLoadDialog.setCancelable(true);
        mLoadDialog.setCanceledOnTouchOutside(false);

        /* Set data */
        mLoadDialog.mLoadTv = mLoadDialog.findViewById(R.id.mLoadTxt);
        mLoadDialog.mLoadTv.setText(message);

        /* Set gravity and dim */

        Objects.requireNonNull(mLoadDialog.getWindow()).getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = mLoadDialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        mLoadDialog.getWindow().setAttributes(lp);

        ImageView imageView = mLoadDialog.findViewById(R.id.iv_loading);
        // The loading image's background must be an AnimationDrawable, or this cast throws a
        // ClassCastException.
        mLoadDialog.animationDrawable = (AnimationDrawable) imageView.getBackground();

        return mLoadDialog;
    }

    public void showLoading(int second, boolean isAutoHide) {
        super.show();
        /* Open animation */
        animationDrawable.start();
        if (isAutoHide) {
            // Seconds become milliseconds for the timer, so 3 closes the dialog after 3000 ms.
            int time = second * 1000;
            /* Start countdown to close the animation; the timer's thread ends with it */
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hideLoading();
                    timer.cancel();
                }
            }, time);
        }

    }

    public void hideLoading() {
        super.dismiss();
        animationDrawable.stop();
    }

}
