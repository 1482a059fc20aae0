package github.ril.bt.ota.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.clj.fastble.data.BleDevice;

import github.ril.bt.R;
import github.ril.bt.databinding.ActivityOtaBinding;
import github.ril.bt.ui.activity.HomeActivity;

/**
 * Firmware upgrade screen for the BleDevice passed under HomeActivity.BLUE_DEVICE; for now it
 * only shows which device it is for.
 */
public class OTAActivity extends AppCompatActivity {
    private ActivityOtaBinding binding;
    private BleDevice mBleDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mBleDevice = getIntent().getParcelableExtra(HomeActivity.BLUE_DEVICE);
        if (mBleDevice != null) {
            binding.mPairTv.setText(mBleDevice.getName());
        }
        binding.mHeaderBar.findViewById(R.id.mLeftIv).setOnClickListener(v -> finish());
    }
}
