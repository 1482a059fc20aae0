/*
 * Builds a modal dialog with a title, four prefilled text fields, an optional alarm switch image
 * and up to two buttons. Values, flags and button labels with listeners are stored on the Builder
 * first. create() then inflates a new layout, writes those values into its views and makes each
 * button call its listener with the dialog. create() also rebinds the builder's four EditText
 * references and the switch reference to that layout, so the getters return the live views only
 * after create().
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
import android.widget.ImageView
import android.widget.TextView
import github.ril.bt.R

/**
 * Only forwards context and theme to Dialog. Builder.create() supplies R.style.Dialog as the
 * theme.
 */
class OZDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Holds settings until create(). Each create() call makes a new dialog and layout, and moves
     * the view references to the newest one.
     */
    class Builder(private val context: Context) {

        private var message: String? = null
        private var fh: String? = null
        /**
         * create() replaces this and the lbEt, ozEt and fzEt references with the layout's own
         * fields, so views passed to their setters are dropped once create() runs.
         */
        private var fhEt: EditText? = null
        private var lb: String? = null
        private var lbEt: EditText? = null
        private var oz: String? = null
        private var ozEt: EditText? = null
        private var fz: String? = null
        private var fzEt: EditText? = null
        /**
         * False by default, so create() hides the switch image unless setIsDisplay(true) is called
         * first.
         */
        private var isDisplay: Boolean = false//闹钟是否显示
        /**
         * True by default here, so create() shows the switchon drawable unless setIsOpen(false) is
         * called before it.
         */
        private var isOpen: Boolean = true//闹钟是否打开
        /**
         * Stays null until create() finds the view in the layout.
         */
        private var switch: ImageView? = null
        private var title: String? = null
        private var contentView: View? = null

        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        fun getIsDisplay(): Boolean {
            return isDisplay
        }

        /**
         * Returns Unit, so unlike the other setters it cannot be chained. It must run before
         * create() to affect the dialog.
         */
        fun setIsDisplay(isopen: Boolean) {
            isDisplay = isopen
        }

        fun getIsOpen(): Boolean {
            return isOpen
        }

        fun setIsOpen(isopen: Boolean) {
            isOpen = isopen
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun getTitle() : String? {
            return title
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun getMessage() : String? {
            return message
        }

        fun setFh(fh: String): Builder {
            this.fh = fh
            return this
        }

        fun getFh() : String? {
            return fh
        }

        fun setFhEt(fhEt: EditText): Builder {
            this.fhEt = fhEt
            return this
        }

        fun getFhEt() : EditText? {
            return fhEt
        }

        fun setLb(lb: String): Builder {
            this.lb = lb
            return this
        }

        fun getLb() : String? {
            return lb
        }

        fun setLbEt(lbEt: EditText): Builder {
            this.lbEt = lbEt
            return this
        }

        fun getLbEt() : EditText? {
            return lbEt
        }

        fun setOz(oz: String): Builder {
            this.oz = oz
            return this
        }

        fun getOz() : String? {
            return oz
        }

        fun setOzEt(ozEt: EditText): Builder {
            this.ozEt = ozEt
            return this
        }

        fun getOzEt() : EditText? {
            return ozEt
        }

        fun setFz(fz: String): Builder {
            this.fz = fz
            return this
        }

        fun getFz() : String? {
            return fz
        }

        fun setFzEt(fzEt: EditText): Builder {
            this.fzEt = fzEt
            return this
        }

        fun getFzEt() : EditText? {
            return fzEt
        }

        /**
         * Throws NullPointerException when called before create(), because switch is only assigned
         * inside it.
         */
        fun getSwitch() : ImageView {
            return this.switch!!
        }

        fun setContentView(v: View): Builder {
            this.contentView = v
            return this
        }

        fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            // The cast of the CharSequence from getText to String only succeeds for plain unstyled
            // string resources. Styled text throws ClassCastException.
            this.positiveButtonText = context.getText(positiveButtonText) as String
            this.positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButton(positiveButtonText: String, listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            // Same cast rule as the positive button: the resource must be plain text or the call
            // throws.
            this.negativeButtonText = context.getText(negativeButtonText) as String
            this.negativeButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: String, listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }

        /**
         * Copies every stored value at call time, so later setter calls do not reach the returned
         * dialog.
         */
        fun create(): OZDialog {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = OZDialog(context,
                    R.style.Dialog)
            // Outside touches do not close the dialog. The back key still follows Dialog's default
            // cancel handling.
            dialog.setCanceledOnTouchOutside(false)
            // Inflating without a parent means the root's XML layout params are ignored, and width
            // and height come from the params passed next.
            val layout = inflater.inflate(R.layout.layout_oz_dialog, null)
            // Full width and wrapped height: the dialog is as wide as the window allows and only
            // as tall as its content.
            dialog.addContentView(layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))

            (layout.findViewById<View>(R.id.mTips) as TextView).setText(title)

            this.fhEt = layout.findViewById(R.id.mFhEt) as EditText
            this.lbEt = layout.findViewById(R.id.mLbEt) as EditText
            this.ozEt = layout.findViewById(R.id.mOzEt) as EditText
            this.fzEt = layout.findViewById(R.id.mFzEt) as EditText
            // Unset values are null, and setText(null) leaves the matching field empty.
            fhEt!!.setText(fh)
            lbEt!!.setText(lb)
            ozEt!!.setText(oz)
            fzEt!!.setText(fz)


            switch = layout.findViewById(R.id.mSwitchAlarm) as ImageView

            // GONE rather than INVISIBLE, so a hidden switch takes no space in the layout.
            if (isDisplay) {
                switch!!.visibility = View.VISIBLE
            } else {
                switch!!.visibility = View.GONE
            }

            // Only chooses the drawable. Flipping it later is up to whoever holds the view from
            // getSwitch().
            if (isOpen) {
                switch!!.setImageResource(R.drawable.switchon)
            } else {
                switch!!.setImageResource(R.drawable.switchoff)
            }

            // set the confirm button
            if (positiveButtonText != null) {
                (layout.findViewById<View>(R.id.positiveButton) as Button).text = positiveButtonText
                if (positiveButtonClickListener != null) {
                    // Only forwards the click with BUTTON_POSITIVE. The dialog stays open unless
                    // the listener dismisses it.
                    layout.findViewById<View>(R.id.positiveButton).setOnClickListener { positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
                }
            } else {
                // With no positive label set, the button is removed from the layout entirely.
                layout.findViewById<View>(R.id.positiveButton).visibility = View.GONE
            }
            // set the cancel button
            if (negativeButtonText != null) {
                (layout.findViewById<View>(R.id.negativeButton) as Button)
                        .setText(negativeButtonText)
                if (negativeButtonClickListener != null) {
                    // Forwards with BUTTON_NEGATIVE and likewise leaves dismissal to the listener.
                    layout.findViewById<View>(R.id.negativeButton).setOnClickListener { negativeButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById<View>(R.id.negativeButton).setVisibility(View.GONE)
            }
            // Makes the inflated layout the window content and returns the dialog unshown. The
            // caller must call show().
            dialog.setContentView(layout)
            return dialog
        }
    }

}
