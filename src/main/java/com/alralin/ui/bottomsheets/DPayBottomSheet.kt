package com.alralin.ui.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ScreenArguments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import shared.BottomSheetDismissListener
import shared.argument

/**
 * A question sheet with a title, a message and two buttons (o/ScreenFactory.newDPayBottomSheet).
 * The parent fragment hears the chosen button with the sheet's request code through [Listener],
 * and its closing through BottomSheetDismissListener.
 */
class DPayBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onPrimaryAction(requestCode: Int)

        fun onSecondaryAction(requestCode: Int)
    }

    private var title: String by argument("title", "")
    private var message: String by argument("message", "")
    private var requestCode: Int by argument("req_code", -1)
    private var primaryTitle: String by argument("primary_title", "")
    private var secondaryTitle: String by argument("secondary_title", "")

    fun setScreenArguments(arguments: ScreenArguments.DpayBottomsheetFragmentArguments) {
        title = arguments.title
        message = arguments.message
        requestCode = arguments.requestCode
        primaryTitle = arguments.primaryTitle
        secondaryTitle = arguments.secondaryTitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dpay_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        view.findViewById<TextView>(R.id.tv_description)!!.text = message
        view.findViewById<Button>(R.id.btn_primary)!!.apply {
            text = primaryTitle
            setOnClickListener {
                (parentFragment as? Listener)?.onPrimaryAction(requestCode)
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.btn_secondary)!!.apply {
            text = secondaryTitle
            setOnClickListener {
                (parentFragment as? Listener)?.onSecondaryAction(requestCode)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? BottomSheetDismissListener)?.onDismissed(this)
    }
}
