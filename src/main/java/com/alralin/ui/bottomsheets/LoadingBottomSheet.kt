package com.alralin.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import app.ScreenArguments
import shared.argument

/** A sheet with a progress indicator, a title and a message, shown while the SDK waits on the server. */
class LoadingBottomSheet : BottomSheetDialogFragment() {
    private var title: String? by argument("title")
    private var subtitle: String? by argument("subtitle")

    fun setScreenArguments(arguments: ScreenArguments.LoadingBottomsheetArguments) {
        title = arguments.title
        subtitle = arguments.message
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.loading_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        view.findViewById<TextView>(R.id.tv_description)!!.text = subtitle
    }
}
