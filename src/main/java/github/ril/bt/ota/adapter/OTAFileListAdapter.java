package github.ril.bt.ota.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import github.ril.bt.databinding.LayoutFirmwareItemBinding;
import github.rnd.upgrade.model.OTAFileModel;

import java.util.ArrayList;

/**
 * Rows of the OTA file list: the file name and a check box showing whether it is selected.
 * Selection itself is changed by the list's item click listener.
 */
public class OTAFileListAdapter extends BaseAdapter {
    private final Activity mContext;
    private ArrayList<OTAFileModel> mFiles;

    /**
     * The required file count is taken for the caller's sake; drawing the rows does not need it.
     */
    public OTAFileListAdapter(Activity context, ArrayList<OTAFileModel> files, int filesCount) {
        this.mContext = context;
        this.mFiles = files;
    }

    /**
     * Keeps the given list itself; the caller notifies.
     */
    public void addFiles(ArrayList<OTAFileModel> files) {
        this.mFiles = files;
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutFirmwareItemBinding binding;
        if (convertView == null) {
            // Inflated against parent without attaching, as an AdapterView requires.
            binding = LayoutFirmwareItemBinding.inflate(mContext.getLayoutInflater(), parent, false);
            // The check box only shows the state, so taps reach the list's item click listener.
            binding.fileCheckbox.setClickable(false);
            binding.fileCheckbox.setFocusable(false);
            // The tag holds the binding for reuse.
            binding.getRoot().setTag(binding);
        } else {
            // Every row this adapter creates carries its binding as its tag, so the cast holds for
            // recycled views.
            binding = (LayoutFirmwareItemBinding) convertView.getTag();
        }
        OTAFileModel file = mFiles.get(position);
        binding.fileName.setText(file.getFileName());
        // Set on every bind, so a recycled row never keeps another file's state.
        binding.fileCheckbox.setChecked(file.isSelected());
        return binding.getRoot();
    }
}
