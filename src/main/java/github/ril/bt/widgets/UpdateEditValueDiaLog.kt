/*
 * Builds and configures an edit-value dialog with a fluent Builder: chained setters store the
 * title, message, field texts and button texts with their listeners, and create() reads all of
 * them at once. create() inflates R.layout.update_editvaluedialoy into a new
 * UpdateEditValueDiaLog, fills the fields, chooses the unit labels from the message and wires the
 * two buttons. The getters expose the inflated EditText views only after create() has run, so
 * callers usually read the edited values inside a button listener. Setter calls made after
 * create() do not change a dialog that has already been built.
 */
package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import github.ril.bt.R
import github.ril.bt.ext.setVisible

/**
 * Adds nothing to Dialog itself; all layout and wiring is done by Builder.create().
 */
class UpdateEditValueDiaLog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Holds plain values until create(), which is the only method that touches views.
     */
    class Builder(private val context: Context) {


        /**
         * Initial texts that create() copies into the matching views of the inflated layout.
         */
        private var mSKgLbEdits: String? = null
        private var mfenmu: String? = null
        private var mfenzi: String? = null
        private var mSGLbEdit: String? = null

        private var title: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var contentView: View? = null
        /**
         * View references assigned only inside create(), so they stay null before the first call,
         * and each later call points them at the newest dialog's views.
         */
        private var mKgLbEdit: EditText? = null
        private var mGLbEdit: EditText? = null

        private var mFenziText: EditText? = null
        private var mUpdateText: EditText? = null
        private var mFenmuEdit: TextView? = null


        private var positiveButtonClickListener: android.content.DialogInterface.OnClickListener? =
            null
        private var negativeButtonClickListener: android.content.DialogInterface.OnClickListener? =
            null

        /**
         * Initial text for the mUpdate field.
         */
        private var mupdates: String? = null
        /**
         * Compared by create() only to choose the unit mode, never shown as text.
         */
        private var _message: String? = null

        val message: String?
            get() = _message


        fun setMessage(message: String): Builder {
            this._message = message
            return this
        }

        fun setMessage(message: Int): Builder {
            this._message = context.getText(message) as String
            return this
        }

        fun setTitle(title: Int): Builder {
            this.title = context.getText(title) as String
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Returns null until create() has run.
         */
        fun getKgLbEdit(): EditText? {
            return mKgLbEdit
        }

        fun getUpdateEdit(): EditText? {
            return mUpdateText
        }

        fun setUpdateEdit(mupdates: String): Builder {
            this.mupdates = mupdates
            return this
        }


        fun setKgLbEdit(mSKgLbEdits: String): Builder {
            this.mSKgLbEdits = mSKgLbEdits
            return this
        }

        fun setFenmuEdit(mfenmu: String): Builder {
            this.mfenmu = mfenmu
            return this
        }


        fun getFenziEdit(): EditText? {
            return mFenziText
        }

        fun setFenziEdit(mfenzi: String): Builder {
            this.mfenzi = mfenzi
            return this
        }

        fun getGLbEdit(): EditText? {
            return mGLbEdit
        }

        fun setGLbEdit(mSGLbEdit: String): Builder {
            this.mSGLbEdit = mSGLbEdit
            return this
        }

        fun setContentView(v: View): Builder {
            this.contentView = v
            return this
        }

        /**
         * Set the positive button resource and its listener
         */
        fun setPositiveButton(positiveButtonText: Int, listener: android.content.DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = context.getText(positiveButtonText) as String
            this.positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButton(positiveButtonText: String, listener: android.content.DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: Int, listener: android.content.DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = context.getText(negativeButtonText) as String
            this.negativeButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: String, listener: android.content.DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }


        /**
         * Steps run in order: inflate, set title, bind and fill fields, choose units, configure
         * buttons, then set the content view.
         */
        fun create(): UpdateEditValueDiaLog {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = UpdateEditValueDiaLog(context, R.style.Dialog)
            // Touches outside the window do not dismiss it; other ways of cancelling the dialog
            // are left at the Dialog defaults.
            dialog.setCanceledOnTouchOutside(false)
            // Inflated with no parent, so its size comes from the LayoutParams passed to
            // addContentView below.
            val layout = inflater.inflate(R.layout.update_editvaluedialoy, null)
            dialog.addContentView(layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // set the dialog title
            (layout.findViewById<View>(R.id.mTips) as TextView).text = this.title

            //WRITEKG
            mKgLbEdit = layout.findViewById<View>(R.id.mKgLbValue) as EditText?
            mGLbEdit = layout.findViewById<View>(R.id.mGValue) as EditText?
            mFenziText = layout.findViewById<View>(R.id.mFenziText) as EditText?
            mUpdateText = layout.findViewById<View>(R.id.mUpdate) as EditText?
            mFenmuEdit = layout.findViewById<View>(R.id.mFenmuText) as TextView?

            mKgLbEdit!!.setText(mSKgLbEdits)
            // Each view takes the string stored by its setter at the time create() runs.
            mGLbEdit!!.setText(mSGLbEdit)
            mFenziText!!.setText(mfenzi)
            mUpdateText!!.setText(mupdates)
            mFenmuEdit!!.setText(mfenmu)


            // With a null message the inflated layout's own visibility and unit texts are kept
            // unchanged.
            if (this.message != null) {
                // Only the exact string "Setting KG" selects metric mode, which hides mFenziText,
                // mFenmuText and fzmView and shows the units Kg and g. Any other non-null message,
                // such as "Setting LB", shows those views and the units Lb and oz.
                if (message == "Setting KG") {
                    (layout.findViewById<View>(R.id.mFenziText) as EditText).setVisible(false)
                    (layout.findViewById<View>(R.id.mFenmuText) as TextView).setVisible(false)
                    // setVisible is the project's extension on View and is called here with false.
                    layout.findViewById<View>(R.id.fzmView).setVisible(false)
                    (layout.findViewById<View>(R.id.mKgLbUnit) as TextView).text = "Kg"
                    (layout.findViewById<View>(R.id.mGUnit) as TextView).text = "g"
                } else {
                    (layout.findViewById<View>(R.id.mFenziText) as EditText).setVisible(true)
                    (layout.findViewById<View>(R.id.mFenmuText) as TextView).setVisible(true)
                    // setVisible(true) shows again views that metric mode would hide.
                    layout.findViewById<View>(R.id.fzmView).setVisible(true)
                    (layout.findViewById<View>(R.id.mKgLbUnit) as TextView).text = "Lb"
                    (layout.findViewById<View>(R.id.mGUnit) as TextView).text = "oz"
                }

            }

            // set the confirm button
            if (positiveButtonText != null) {
                (layout.findViewById<View>(R.id.positiveButton) as Button)
                        .text = positiveButtonText
                // If the text is set but the listener is null, the button is shown with no click
                // handler, so tapping it does nothing.
                if (positiveButtonClickListener != null) {
                    layout.findViewById<View>(R.id.positiveButton)
                            .setOnClickListener {
                                // Passes the dialog and BUTTON_POSITIVE to the listener but does
                                // not dismiss the dialog; the listener must call dismiss() itself.
                                positiveButtonClickListener!!.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE)
                            }
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById<View>(R.id.positiveButton).visibility = View.GONE
            }
            // set the cancel button
            if (negativeButtonText != null) {
                (layout.findViewById<View>(R.id.negativeButton) as Button)
                        .text = negativeButtonText
                // Same rule as the positive button: a text with no listener gives a button that
                // does nothing when tapped.
                if (negativeButtonClickListener != null) {
                    layout.findViewById<View>(R.id.negativeButton)
                            .setOnClickListener {
                                // Passes BUTTON_NEGATIVE and leaves dismissing the dialog to the
                                // listener.
                                negativeButtonClickListener!!.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE)
                            }
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById<View>(R.id.negativeButton).visibility = View.GONE
            }
            // set the content view
            dialog.setContentView(layout)
            // Returned without being shown, so the caller must call show().
            return dialog
        }
    }
}
