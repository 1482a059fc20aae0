/*
 * Builds a modal dialog that shows a title, three prefilled text fields, an optional alarm switch
 * image and up to two buttons. Callers store values, flags and button labels with their listeners
 * on the Builder, then call create(). create() inflates a fresh layout, copies the stored values
 * into its views and wires each button to call its listener with the new dialog. It also points
 * the builder's EditText and switch references at the views of that layout, so a listener can read
 * the entered text through the getters once create() has run.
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
 * Adds nothing to Dialog: the theme goes straight to the superclass, and Builder.create()
 * constructs it with R.style.Dialog.
 */
class KGDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Keeps settings until create() runs. Each create() call makes a new dialog and layout, and
     * moves the view references below to that latest layout.
     */
    class Builder(private val context: Context) {

        private var message: String? = null
        private var fh: String? = null
        /**
         * create() overwrites this and the other two EditText fields with views from the inflated
         * layout, so anything passed to setFhEt, setKgEt or setGEt before create() is discarded.
         */
        private var fhEt: EditText? = null
        private var kg: String? = null
        private var kgEt: EditText? = null
        private var g: String? = null
        private var gEt: EditText? = null
        /**
         * Defaults to false, so the switch image is hidden unless setIsDisplay(true) is called
         * before create().
         */
        private var isDisplay: Boolean = false//是否显示闹钟按钮
        /**
         * Defaults to false here, so create() shows the switchoff drawable unless this is set. It
         * only picks the image and attaches no click handling.
         */
        private var isOpen: Boolean = false//闹钟是否打开
        /**
         * Null until create() assigns the view from the layout.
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
         * Returns Unit rather than Builder, so it cannot be chained with the other setters. It
         * only has an effect if called before create().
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

        fun setKg(kg: String): Builder {
            this.kg = kg
            return this
        }

        fun getKg() : String? {
            return kg
        }

        fun setKgEt(kgEt: EditText): Builder {
            this.kgEt = kgEt
            return this
        }

        fun getKgEt() : EditText? {
            return kgEt
        }

        fun setG(g: String): Builder {
            this.g = g
            return this
        }

        fun getG() : String? {
            return g
        }

        fun setGEt(gEt: EditText): Builder {
            this.gEt = gEt
            return this
        }

        fun getGEt() : EditText? {
            return gEt
        }

        /**
         * Throws NullPointerException if called before create(), since switch is only assigned
         * there.
         */
        fun getSwitch() : ImageView {
            return this.switch!!
        }

        fun setContentView(v: View): Builder {
            this.contentView = v
            return this
        }

        fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            // Context.getText returns a CharSequence, and the cast to String requires the resource
            // to be plain unstyled text, otherwise it throws ClassCastException.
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
         * Reads every stored field at call time, so setters called after this have no effect on
         * the returned dialog.
         */
        fun create(): KGDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = KGDialog(context, R.style.Dialog)
            // Touches outside the window do not close the dialog. Cancelling with the back key is
            // left to Dialog's default.
            dialog.setCanceledOnTouchOutside(false)
            // Inflated with no parent, so the root's own XML layout params are not applied and the
            // width and height come from the params given here.
            val layout = inflater.inflate(R.layout.layout_kg_dialog, null)
            dialog.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            (layout.findViewById<View>(R.id.mTips) as TextView).setText(title)

            this.fhEt = layout.findViewById(R.id.mFhEt) as EditText
            this.kgEt = layout.findViewById(R.id.mKgEt) as EditText
            this.gEt = layout.findViewById(R.id.mGEt) as EditText
            switch = layout.findViewById(R.id.mSwitchAlarm) as ImageView

            // VISIBLE when isDisplay is true, otherwise GONE, so the hidden switch also takes up
            // no space.
            if (isDisplay) {
                switch!!.visibility = View.VISIBLE
            } else {
                switch!!.visibility = View.GONE
            }

            if (isOpen) {
                switch!!.setImageResource(R.drawable.switchon)
            } else {
                switch!!.setImageResource(R.drawable.switchoff)
            }
            // Fields whose setter was never called are null, and setText(null) leaves the EditText
            // empty.
            fhEt!!.setText(fh)
            kgEt!!.setText(kg)
            gEt!!.setText(g)
            // set the confirm button
            if (positiveButtonText != null) {
                (layout.findViewById<View>(R.id.positiveButton) as Button).text = positiveButtonText
                // The click handler only forwards to the listener with BUTTON_POSITIVE and never
                // dismisses the dialog. The listener must close it if a click should end the
                // dialog.
                if (positiveButtonClickListener != null) {
                    layout.findViewById<View>(R.id.positiveButton).setOnClickListener { positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById<View>(R.id.positiveButton).visibility = View.GONE
            }
            // set the cancel button
            if (negativeButtonText != null) {
                (layout.findViewById<View>(R.id.negativeButton) as Button)
                        .setText(negativeButtonText)
                if (negativeButtonClickListener != null) {
                    // Same as the positive button but passes BUTTON_NEGATIVE, and the dialog is
                    // not closed here either.
                    layout.findViewById<View>(R.id.negativeButton).setOnClickListener { negativeButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById<View>(R.id.negativeButton).setVisibility(View.GONE)
            }
            // Sets the same layout as the window content and returns the dialog without showing
            // it. The caller still has to call show().
            dialog.setContentView(layout)
            return dialog
        }
    }

}
