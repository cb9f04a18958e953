/*
 * Lets the member confirm redeeming a gift card and, once the server accepts it, moves on to the
 * consume screen. The confirm button only acts while the checkbox is ticked, and it is disabled
 * while the status update is pending so a second tap cannot post it twice. The update runs on the
 * io scheduler and answers on the main thread; a success with an End block builds the consume
 * screen's arguments from the answer and navigates, while any failure re-enables the button and
 * shows a network alert. The shown text gets its company and amount filled in from the navigation
 * arguments.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.weldetec.ima.member.android.R
import com.weldetec.ima.member.android.gui.activities.GiftcardActivity
import com.weldetec.ima.member.android.gui.views.CustomTextView
import com.weldetec.ima.member.android.util.SpannableStringStyle
import com.weldetec.ima.member.android.webapi.service.RoleService
import com.weldetec.ima.member.android.webapi.types.informations.CommonKeywordItem
import com.weldetec.ima.member.android.webapi.types.roleinfodata.translateToModel
import com.weldetec.ima.member.types.Enums
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ConfirmRedeemFragment : Fragment() {

    private val roleService: RoleService = RoleService()
    private val fragmentArgs : ConfirmRedeemFragmentArgs by navArgs()
    /**
     * Holds the pending confirm request so onDestroyView can drop it.
     */
    private val disposables = CompositeDisposable()

    private fun confirm(view: View){
        (activity as GiftcardActivity?)?.showLoader()
        roleService
            .postUpdateInformationStatusRetrofit(
                Enums.MemberInformationStatusType.ConsumedCode,
                fragmentArgs.memberId,
                fragmentArgs.currentInfo.id,
                fragmentArgs.companyCode,
                fragmentArgs.amount,
                null
            )!!
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribeOn( Schedulers.io() )
            .let { s -> disposables.add(s.subscribe({
                (activity as GiftcardActivity?)?.hideLoader()
                // A success without End only hides the loader and does not navigate.
                it.End?.let { data ->
                    val model = data.Keywords.translateToModel(data.Value!!)
                    val action = ConfirmRedeemFragmentDirections.actionConfirmRedeemFragmentToGiftCardConsumeFragment(
                        model,
                        fragmentArgs.currentInfo,
                        fragmentArgs.memberId,
                        it.ConsumeUi!!,
                        fragmentArgs.companyEan13,
                        it.IsConsumed
                    )
                    Navigation.findNavController(view).navigate(action)
                }
            },
                {
                    // Re-enabling lets the member retry after a failed or unusable answer.
                    view.findViewById<Button>(R.id.giftcard_btn_confirm_redeem_confirm).isEnabled = true
                    (activity as GiftcardActivity?)?.showAlertDialogForNetwork(R.string.title_activity_giftcard, R.drawable.ic_action_warning)
                    (activity as GiftcardActivity?)?.hideLoader()
                }))
            }
    }

    /**
     * Placeholders in the confirm text and their replacements; for example, an amount of 25 turns
     * ##Amount## into "25".
     */
    private fun getKeywordMap() = mapOf(
        Pair("##Company##",fragmentArgs.company),
        Pair("##Amount##",fragmentArgs.amount.toString())
    )

    private fun registerConfirmButton(view: View) {
         val checkBox = view.findViewById<CheckBox>(R.id.giftcarrd_confirm_redeem_checkbox_confirm)

         // Each change replaces the button's click listener, so only the listener for the latest
         // checkbox state acts.
         checkBox.setOnCheckedChangeListener { _, isChecked ->
             view.findViewById<Button>(R.id.giftcard_btn_confirm_redeem_confirm).run button@{
                 this.alpha = if(isChecked) 1f else 0.5f

                 this.setOnClickListener {
                     // Taps made after unticking do nothing.
                     if(!isChecked) return@setOnClickListener
                     isEnabled = false
                     confirm(it)
                 }
             }
        }
    }

    override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_confirm_redeem, container, false)
    }

    /**
     * A confirm still running ends with the view, so its answer neither navigates from a view that
     * is gone nor touches it; the loader that answer would hide is hidden here instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        (activity as GiftcardActivity?)?.hideLoader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerConfirmButton(view)
        view.findViewById<CustomTextView>(R.id.giftcard_textbox_keywords).run textbox@{
            val textbox : CustomTextView = this
                        spannableStringStyle.createKeywordText(
                textbox,
                fragmentArgs.confirm.value!!,
                fragmentArgs.confirm.keywords!!.map { k ->
                    CommonKeywordItem(
                    k.Value,
                    k.Keyword,
                    k.Style,
                    null)
                },
                getKeywordMap())
        }
    }

    /**
     * Initialised when the fragment is built, so it is ready for onViewCreated even though it is
     * declared last.
     */
    private val spannableStringStyle = SpannableStringStyle()
}
