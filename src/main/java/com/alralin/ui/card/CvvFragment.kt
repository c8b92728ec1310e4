package com.alralin.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.ConsentMessages
import app.ScreenArguments
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import shared.CvvTextWatcher
import shared.fragmentArgument

/**
 * CardActivity's flow 3: the CVV of a saved card (by its token); pay hands the card to the bank's
 * 3DS page (CardWebViewActivity), whose result comes back to the activity under requestCode.
 */
internal class CvvFragment : Fragment() {
    private var base64Request: String by fragmentArgument("base64_request", "")
    private var checksum: String by fragmentArgument("checksum", "")
    private var requestCode: Int by fragmentArgument("req_code", 0)
    private var cardToken: String by fragmentArgument("card_token", "")

    fun setScreenArguments(arguments: ScreenArguments.CvvFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        cardToken = arguments.cardToken
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cvv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? BaseActivity<*>)?.setToolbarTitle(getString(R.string.dpay_card_details_title))
        val cvvInput = view.findViewById<EditText>(R.id.cvv_input)!!
        val submitButton = view.findViewById<Button>(R.id.submit_button)!!
        submitButton.text = ConsentMessages.consentText(
            requireContext(), CardConsentFlowEnum.SAVED_CARD, ConsentType.NONE, base64Request.asAuthModel().amount
        )
        val cvvCheck = object : CvvTextWatcher(cvvInput) {
            override fun onPinChanged(pin: String) {
                submitButton.isEnabled = isValid()
            }
        }
        cvvInput.addTextChangedListener(cvvCheck)
        submitButton.setOnClickListener {
            submitButton.isEnabled = false
            AlraLin.getCard().payWithSavedCard(
                requireActivity(), requestCode, base64Request, checksum, cvvInput.text.toString(), cardToken,
                ConsentType.NONE, null, null, null
            )
        }
    }
}
