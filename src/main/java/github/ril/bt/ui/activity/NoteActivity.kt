/*
 * Shows one editable note, filled from the NOTE_TEXTCODE extra, and stores its text in private
 * SharedPreferences whenever the screen pauses.
 */
package github.ril.bt.ui.activity

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import github.ril.bt.R
import unnamed.BaseActivity

class NoteActivity : BaseActivity() {

    private lateinit var mNoteEt: EditText
    private var noteText: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_notea_activity)
        // initData must run before anything uses mNoteEt, since it is assigned there.
        initData()
        initView()
    }

    override fun onPause() {
        super.onPause()
        val stringToSave = mNoteEt.text
        val save = getSharedPreferences("noteActivity", Context.MODE_PRIVATE).edit()
        save.putString("noteActivity_data", stringToSave.toString())
        // apply() writes asynchronously. The finish() that follows closes this screen on every
        // pause, so it never stays on the back stack.
        save.apply()
        this.finish()

    }

    override fun initView() {


    }

    override fun initData() {
        mNoteEt = findViewById(R.id.noteId)
        noteText = this.intent.getStringExtra("NOTE_TEXTCODE")
        // A missing extra leaves noteText null, which shows an empty field.
        mNoteEt.setText(noteText)
    }
}
