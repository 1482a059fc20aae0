/*
 * Edits a note passed in through the NOTE_TEXTCODE intent extra, and stores the text in private
 * shared preferences whenever the screen pauses. initData must run after setContentView because it
 * looks up the EditText in the inflated layout.
 */
package github.ril.bt.ui.activity

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import github.ril.bt.R
import unnamed.BaseActivity

class AddNoteActivity : BaseActivity() {

    private var noteText: String? = null
    private var mNoteEt: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_notea_activity)
        initData()
        initView()
    }

    override fun onPause() {
        super.onPause()
        val memo = mNoteEt!!.text
        val preferences = getSharedPreferences("addNoteActivity", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("addNoteActivity_data", memo.toString())
        editor.apply()
        // Ends the activity on every pause, so leaving the screen means it needs a new launch to
        // return.
        finish()
    }

    override fun initView() {

    }

    override fun initData() {
        mNoteEt = findViewById(R.id.noteId)
        noteText = intent.getStringExtra("NOTE_TEXTCODE")
        mNoteEt!!.setText(noteText)
    }

}
