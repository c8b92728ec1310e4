/*
 * Shows a bottom sheet with an optional icon, a title, a list of descriptive lines, an optional
 * link and one or two buttons. `applyArguments` copies a config object into argument-delegated
 * fields, and `onViewCreated` reads those fields once to fill the views. In two-button mode,
 * clicks report the stored request code to a parent fragment that implements the listener, then
 * dismiss. In single-button mode, the one button only dismisses the sheet.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.hideKeyboard
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet
import com.lib.dreampay.databinding.ActionBottomSheetBinding
import app.ScreenArguments as ActionSheetConfig
import com.alralin.ui.bottomsheets.DPayBottomSheet.Listener as ActionSheetListener
import o.BulletPoint as DescriptionItem
import o.BulletPointAdapter as HelperListAdapter
import com.lib.dreampay.R
import shared.argument
import shared.listArgument
import shared.argument as nullableArgument

class ActionBottomSheet : BaseBottomSheet() {

    private lateinit var binding: ActionBottomSheetBinding

    /**
     * Set only in `onAttach`, and only when the parent fragment implements the listener. While it
     * is null, button clicks just dismiss.
     */
    private var hostListener: ActionSheetListener? = null

    private var actionImageUrl: String? by nullableArgument("action_icon_url")

    private var actionHeaderText: String? by nullableArgument("action_header_text")

    private var actionDescriptionPointers: java.util.ArrayList<String>? by listArgument("action_desc_pointers", ArrayList<String>())

    private var actionLongMessages: java.util.ArrayList<String>? by listArgument("action_long_messages", ArrayList<String>())

    private var actionInfoLink: String? by nullableArgument("action_info_link")

    private var actionInfoLinkText: String? by nullableArgument("action_info_link_text")

    private var actionPrimaryText: String? by nullableArgument("action_primary_text")

    private var actionSecondaryText: String? by nullableArgument("action_secondary_text")

    /**
     * Passed back in the primary and secondary callbacks. It stays -1 if `applyArguments` was
     * never called.
     */
    private var requestCode by argument("action_request_code", -1)

    private var actionMode: ActionMode by argument("action_mode", ActionMode.SINGLE_ACTION)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        context.hideKeyboard()

        if (parentFragment is ActionSheetListener) {
            hostListener = parentFragment as? ActionSheetListener
        }
    }

    /**
     * Must run before the view is created, because `populateViews` reads these fields only once.
     */
    fun applyArguments(arguments: ActionSheetConfig.ActionBottomSheetArguments) {
        requestCode = arguments.requestCode
        actionImageUrl = arguments.actionImageUrl
        actionHeaderText = arguments.actionHeaderText
        actionLongMessages = arguments.actionLongMessages
        actionDescriptionPointers = arguments.actionDescriptionPointers
        actionInfoLink = arguments.actionInfoLink
        actionInfoLinkText = arguments.actionInfoLinkText
        actionMode = arguments.actionMode
        actionPrimaryText = arguments.actionPrimaryText
        actionSecondaryText = arguments.actionSecondaryText
    }

    /**
     * Used only as the primary label in single-action mode, when no primary text was given.
     */
    private fun okayGotItText(): String {
        return resources.getString(R.string.dpay_okay_got_it)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            (this as? BottomSheetDialog)?.apply {
                // Makes the sheet skip the collapsed state when it is dragged down.
                behavior.skipCollapsed = true
                behavior.state = 3
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `binding` is lateinit and is assigned only here, so `populateViews` and
        // `bindDescriptionList` must not run before this.
        binding = ActionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()
    }

    private fun populateViews() {
        binding.apply {
            // A null header leaves whatever title text the layout already has.
            actionHeaderText?.let {
                title.text = it
            }

            // Makes the whole link text clickable, from index 0 to its length, in the view's
            // current color. With no link text, the view is hidden.
            actionInfoLinkText?.let {
                tvHyperlink.setHyperLinkedText(it, 0, it.length, tvHyperlink.currentTextColor)
            } ?: run {
                tvHyperlink.visibility = View.GONE
            }

            actionImageUrl?.let {
                Glide.with(root.context.applicationContext)
                    .load(it)
                    .into(ivIcon)
            }

            // A null list becomes empty, so the description list is still bound, possibly with no
            // rows.
            val longMessages = actionLongMessages ?: arrayListOf()
            val pointers = actionDescriptionPointers ?: arrayListOf()

            bindDescriptionList(longMessages, pointers)

            // In single mode this is overwritten with a fallback label. In two-button mode a null
            // primary text is set as-is.
            btnPrimary.text = actionPrimaryText

            if (actionMode == ActionMode.SINGLE_ACTION) {
                btnSecondary.visibility = View.GONE
                btnPrimary.text = actionPrimaryText ?: okayGotItText()
                btnPrimary.setOnClickListener {
                    dismiss()
                }
            } else {
                btnSecondary.visibility = View.VISIBLE
                // A missing secondary label shows an empty button rather than hiding it.
                btnSecondary.text = actionSecondaryText ?: ""
                btnPrimary.setOnClickListener { handlePrimaryClick() }
                btnSecondary.setOnClickListener { handleSecondaryClick() }
            }

            // The listener is attached even when there is no link text. It opens a page only when
            // a link URL exists.
            tvHyperlink.setOnHyperLinkedTextViewClickListener(object : HyperLinkTextView.HyperLinkedTextViewClickListener {
                override fun onClick() {
                    if (actionInfoLink != null) {
                        openTermsAndConditions()
                    }
                }
            })
        }
    }

    private fun openTermsAndConditions() {
        context?.let { ctx ->
            ctx.hideKeyboard()
            // The page title is always the fixed terms string, whatever the link text says.
            val title = getString(R.string.dpay_terms_and_conditions)
            // Leaves the `let` block without starting anything when no URL is set.
            val url = actionInfoLink ?: return@let

            startActivity(
                WebViewActivity
                    .newIntent(ctx, title, url)
            )
        }
    }

    private fun handlePrimaryClick() {
        // The host is notified before dismissing, with the same request code that `applyArguments`
        // stored.
        hostListener?.onPrimaryAction(requestCode)
        dismiss()
    }

    private fun handleSecondaryClick() {
        hostListener?.onSecondaryAction(requestCode)
        dismiss()
    }

    private fun bindDescriptionList(messages: java.util.ArrayList<String>, pointers: java.util.ArrayList<String>) {
        binding.apply {
            val recyclerView = rvPointers

            // Long messages come first, then the pointers, which are built with the extra `true`
            // flag. For example, two messages and one pointer give three rows, with the pointer
            // last.
            ArrayList(messages.map { DescriptionItem(it) } +
                    pointers.map { DescriptionItem(it, true) })
                .let { data ->
                    recyclerView.layoutManager = LinearLayoutManager(root.context)
                    recyclerView.adapter = HelperListAdapter(data)
                }
        }
    }
}
