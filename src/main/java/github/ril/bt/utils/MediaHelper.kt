package github.ril.bt.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.SeekBar
import github.ril.bt.base.BaseApplication
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Wraps one MediaPlayer and keeps a SeekBar in step with it; call Player before the timer
 * callbacks, since they dereference seekBar with !!. Play and pause do nothing without a player.
 */
class MediaHelper(context: Context) : MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    var mediaPlayer: MediaPlayer? = null //多媒体播放
    private var seekBar: SeekBar? = null //拖动条
    private var isPlay = false
    private val mTimer = Timer()
    private var urls: String = ""
    fun Player(seekBar1: SeekBar) {
        //多媒体播放
        seekBar = seekBar1
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.also {
                it.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                it.setOnBufferingUpdateListener(this)
                it.setOnPreparedListener(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The timer ticks once a second from the start; it is never cancelled here, so it keeps
        // running after stop() until the object is gone.
        mTimer.schedule(timerTask, 0, 1000) //每秒执行
    }

    //定时刷新拖动条进度
    private var timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (mediaPlayer == null) return
            // Skips the update while the user holds the bar, so a drag is not overwritten by the
            // playing position.
            if (mediaPlayer!!.isPlaying && seekBar!!.isPressed == false) { //处理拖动条
                handler.sendEmptyMessage(0) //发送消息
            }
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, which
     * must therefore have one.
     */
    var handler: Handler = object : Handler() { //handler处理消息
        override fun handleMessage(msg: Message) {
            // stop() may clear the player between the timer's check and this message.
            if (mediaPlayer == null) return
            val position =
                mediaPlayer!!.currentPosition //当前位置
            val duration = mediaPlayer!!.duration
            // Duration is not positive before preparation or for unknown lengths, so the division
            // is skipped.
            if (duration > 0) { //计算progress
                // The position is scaled to the bar's range, e.g. max 100, position 30000 ms of
                // 120000 ms gives progress 25.
                seekBar!!.progress = seekBar!!.max * position / duration
            }
        }
    }

    fun play() {
        // isPlay only flips on the second call and does not pause the player; a third call calls
        // start again.
        if (isPlay == false) {
            mediaPlayer?.start()
            isPlay = true
        } else {
            System.out.print("我不在播放吗？")
            isPlay = false
        }
    }

    //播放函数
    fun playUrl(uri: Uri) {
        try {
            // 释放旧播放器
            mediaPlayer?.release()
            // Cleared so that, if this call fails, no released player is left to pause or stop.
            this.mediaPlayer = null

            // 2. 创建 MediaPlayer 实例
            val mediaPlayer = MediaPlayer()

            // 3. 设置播放器数据源
            // 3.1 获取 Context
            val context = BaseApplication.getContext()

            // 3.2 使用 ContentResolver 获取文件描述符
            val pfd = context?.contentResolver?.openFileDescriptor(uri, "r")
            // Closing the descriptor right after setDataSource, even when it throws, is fine
            // because MediaPlayer keeps its own duplicate of it.
            pfd.use { mediaPlayer.setDataSource(it?.fileDescriptor) }

            // 4. 设置准备监听器
            mediaPlayer.setOnPreparedListener { mp ->
                    mp.start()
            }

            // 5. 准备播放器（异步准备）
            mediaPlayer.prepareAsync()

            // 6. 保存实例
            this.mediaPlayer = mediaPlayer

        } catch (e: IOException) {
            Log.e("MediaPlayer", "IO 异常", e)
        } catch (e: SecurityException) {
            Log.e("MediaPlayer", "权限不足", e)
        } catch (e: Exception) {
            Log.e("MediaPlayer", "播放失败", e)
        }
    }

    fun pause() { //暂停播放
        mediaPlayer?.pause()
    }

    fun stop() { //停止播放
        if (mediaPlayer != null) {
            // After release the field is cleared so later null checks see that there is no player.
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onCompletion(mp: MediaPlayer) { //播放至文件尾
        Log.e("mediaPlayer", "onCompletion")
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        seekBar!!.secondaryProgress = percent //网络缓存情况
        val currentProgress =
            (seekBar!!.max * mediaPlayer!!.currentPosition / mediaPlayer!!.duration)
        Log.e("$currentProgress% play", "$percent buffer")
    }

    override fun onPrepared(mp: MediaPlayer) { //装载完毕回调
        mp.start()
        Log.e("mediaPlayer", "onPrepared")
    }
}
