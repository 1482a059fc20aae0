/*
 * Lists the device's ringtones from a RingtoneManager cursor as SoundModel rows in SoundAdapter,
 * and lets the user pick one through a confirmation dialog. Choosing "Select" plays that ringtone
 * through MediaHelper, stores its URI and index in preferences and marks only that row as
 * selected. On start, the stored index restores the mark. Playback stops both on the back arrow
 * and in onDestroy. As in onCreate, initView must run before initData, because initData fills the
 * lateinit mSoundAdapter.
 */
package github.ril.bt.ui.activity

import android.content.DialogInterface
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import github.ril.bt.R
import github.ril.bt.databinding.ActivitySoundBinding
import github.ril.bt.ext.onClick
import github.ril.bt.model.SoundModel
import github.ril.bt.ui.adapter.SoundAdapter
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.MediaHelper
import github.ril.bt.widgets.CustomDialog
import unnamed.BaseActivity
import unnamed.BaseRecyclerViewAdapter

class SoundActivity : BaseActivity() {
    private lateinit var binding: ActivitySoundBinding
    private lateinit var mLeftIv :ImageView
    private lateinit var dialog: CustomDialog
    private lateinit var mediaHelper: MediaHelper
    private lateinit var mSoundAdapter:SoundAdapter
    /**
     * Filled in cursor order, so an item's list index is also its ringtone position in
     * ringtoneManager.
     */
    var soundList: MutableList<SoundModel> = ArrayList()
    /**
     * Created in initData; the dialog's Select action dereferences it with !!, so it must be set
     * before any row can be tapped.
     */
    var ringtoneManager:RingtoneManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun initView() {
        super.initView()
        mLeftIv = findViewById(R.id.mLeftIv)
        mediaHelper = MediaHelper(this)

        val context  = this
        binding.mSdRecyView.layoutManager = LinearLayoutManager(context)
        mSoundAdapter = SoundAdapter(context)
        binding.mSdRecyView.adapter = mSoundAdapter
        // Stops playback before closing, so the preview sound ends with the screen.
        mLeftIv.onClick {
            mediaHelper.stop()
            finish()
        }
        mSoundAdapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<SoundModel>{
            override fun onItemClick(item: SoundModel, position: Int) {
                val builder = CustomDialog.Builder(this@SoundActivity)
                //设置对话框的标题
                builder.setTitle("Tips")
                //设置对话框消息的提示内容
                builder.setMessage("Please select music!")
                // 设置Positive按钮资料 R.string.cancel取值就是strings文件当中的字符串
                builder.setPositiveButton(
                    R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which ->
                        //按钮事件
                        dialog.dismiss()
                    })
                // 设置Negative按钮资料
                builder.setNegativeButton("Select",
                    DialogInterface.OnClickListener { dialog, which ->
                        //按钮事件
                        dialog.dismiss()

                        // The adapter's position goes straight to getRingtoneUri; this matches the
                        // tapped row only because soundList was built in cursor order.
                        val ringtoneUri = ringtoneManager!!.getRingtoneUri(position)
                        mediaHelper.playUrl(ringtoneUri!!)
                        mediaHelper.play()
                        // Both the URI string and the index are saved, but initData reads back
                        // only the index to restore the mark.
                        AppSPrefsUtils.putString("MEDIA_PLAYER", ringtoneUri.toString())
                        AppSPrefsUtils.putInt("MEDIA_PLAYER_INT", position)
                        // Marks exactly the chosen row: with three sounds and position 1, rows 0
                        // and 2 become false and row 1 becomes true.
                        var count = 0
                        for (sound in soundList) {
                            if (count.equals(position)) {
                                soundList.get(position).isSelect=true
                            } else {
                                soundList.get(count).isSelect=false
                            }
                            count++
                        }
                        // A full refresh is used because up to two rows change their selected
                        // state.
                        mSoundAdapter.notifyDataSetChanged()
                    })

                dialog = builder.create()//最后调用该函数实例化对象
                dialog.show()//显示该对话框，不show是不显示的
                dialog.setCanceledOnTouchOutside(true)
            }
        }
    }

    override fun initData() {
        super.initData()
        ringtoneManager = RingtoneManager(this)
        val cursor = ringtoneManager!!.getCursor()
        // A null cursor skips the loop and leaves the list empty.
        while (cursor != null && cursor.moveToNext()) {
            val soundModel = SoundModel()
            soundModel.title = cursor.getString(cursor.getColumnIndex("title"))
            soundModel.music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
            soundList.add(soundModel)
        }
        val mediaPlayerInt = AppSPrefsUtils.getInt("MEDIA_PLAYER_INT")
        // The saved index is applied only when it names one of the ringtones found.
        if (soundList.size > 0) {
            // For example, a saved index of 5 with three ringtones matches nothing, so no row
            // starts selected.
            soundList.getOrNull(mediaPlayerInt)?.isSelect=true
        }
        mSoundAdapter.setData(soundList)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops playback however the screen is destroyed, not only through the back arrow.
        mediaHelper.stop()
    }
}
