package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button

/**
 * What the builders of CustomDialog, UpdateDiaLog and UpdateEditDialog collect: a title, a message
 * and two buttons. A button with no text is hidden. A click does not dismiss the dialog: the
 * listener does that itself. The setters return the builder itself, as its own type [B].
 */
open class DialogBuilder<B : DialogBuilder<B>>(protected val context: Context) {

    protected var title: String? = null
    protected var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
    private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

    /**
     * The cast holds while every builder is a B: RatioEditDialog.Builder is still an
     * UpdateEditDialog.Builder.
     */
    @Suppress("UNCHECKED_CAST")
    private val self: B get() = this as B

    fun setTitle(title: String): B {
        this.title = title
        return self
    }

    fun setMessage(message: String): B {
        this.message = message
        return self
    }

    /**
     * The string is looked up once, when set, in the builder's context.
     */
    fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener): B =
        setPositiveButton(context.getString(positiveButtonText), listener)

    fun setPositiveButton(positiveButtonText: String, listener: DialogInterface.OnClickListener): B {
        this.positiveButtonText = positiveButtonText
        this.positiveButtonClickListener = listener
        return self
    }

    fun setNegativeButton(negativeButtonText: Int, listener: DialogInterface.OnClickListener): B =
        setNegativeButton(context.getString(negativeButtonText), listener)

    fun setNegativeButton(negativeButtonText: String, listener: DialogInterface.OnClickListener): B {
        this.negativeButtonText = negativeButtonText
        this.negativeButtonClickListener = listener
        return self
    }

    /**
     * Shows each button with its text and passes its clicks to its listener, or hides it.
     */
    protected fun bindButtons(dialog: Dialog, positive: Button, negative: Button) {
        // Each listener receives the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE as which.
        bindButton(dialog, positive, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE)
        bindButton(dialog, negative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE)
    }

    private fun bindButton(dialog: Dialog, button: Button, text: String?, listener: DialogInterface.OnClickListener?, which: Int) {
        // Null means the setter was never called; an empty string still shows the button.
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        // The setters set text and listener together, so a shown button always has a listener from
        // them.
        button.setOnClickListener { listener?.onClick(dialog, which) }
    }
}
