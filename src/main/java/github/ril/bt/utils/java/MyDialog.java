/*
 * Shows a dialog whose layout is inflated in onCreate and whose button click is passed on to a
 * listener interface. Only the three-argument constructor sets the listener, along with a theme;
 * the one-argument constructor sets no listener.
 */
package github.ril.bt.utils.java;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import github.ril.bt.R;

public class MyDialog extends Dialog implements View.OnClickListener {

    private Button btOne;
    private TextView text;
    private LeaveMyDialogListener listener;
    private Context context;

    public MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MyDialog(Context context, int theme, LeaveMyDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_entry_ic_card);
        // The button can only be found after the content view is set above, which is why the
        // lookup and its click wiring happen in onCreate.
        btOne = findViewById(R.id.Edit_btn);
        btOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    //按钮监听
    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }
}
