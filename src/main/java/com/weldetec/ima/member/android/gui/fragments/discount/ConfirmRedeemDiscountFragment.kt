/*
 * Shows a discount redemption confirmation screen: it fills the discount's keyword text using a
 * map of placeholder tokens to argument values, loads a role image in the background, and only
 * lets the member confirm after ticking a checkbox. Confirming posts a status update through
 * RoleService; when the response carries an End model, it navigates to the consume screen with
 * that model plus the incoming navigation arguments. Both requests run on the io scheduler,
 * deliver on the main thread, and are held in one CompositeDisposable that is cleared when the
 * view is destroyed. The host activity's loader is shown while confirming and hidden on success,
 * on failure or on view teardown.
 */
package com.weldetec.ima.member.android.gui.fragments.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.weldetec.ima.member.android.R
import com.weldetec.ima.member.android.gui.activities.DiscountActivity
import com.weldetec.ima.member.android.gui.views.CustomTextView
import com.weldetec.ima.member.android.util.SpannableStringStyle
import com.weldetec.ima.member.android.webapi.service.RoleService
import com.weldetec.ima.member.android.webapi.types.informations.CommonKeywordItem
import com.weldetec.ima.member.android.webapi.types.roleinfodata.translateToDiscountModel
import com.weldetec.ima.member.android.util.BitmapUtils
import com.weldetec.ima.member.types.Enums
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ConfirmRedeemDiscountFragment: Fragment() {

    private val roleService = RoleService()

    private val fragmentArgs by navArgs<ConfirmRedeemDiscountFragmentArgs>()

    private val spannableStringStyle = SpannableStringStyle()

    /**
     * Holds the image request and every confirm request; clearing it in onDestroyView ties their
     * lifetime to the view rather than the fragment.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_redeem_discount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerRoleImage(view)
        registerConfirmButton(view)

        val keywordsView = view.findViewById<CustomTextView>(R.id.discount_textbox_keywords)
        // Rebuilds each keyword from the navigation model as a CommonKeywordItem; keywords and
        // value must both be non-null or this throws a NullPointerException.
        val keywords = fragmentArgs.discountModel.keywords!!.map { s -> CommonKeywordItem(s.Value, s.Keyword, s.Style, s.Italic) }
        val value = fragmentArgs.discountModel.value!!
        spannableStringStyle.createKeywordText(keywordsView, value, keywords, getKeywordMap())
    }

    private fun confirm(view: View) {
        (activity as? DiscountActivity)?.showLoader()
        // Sends the Discount status type with the member, current info and discount ids; the !!
        // below throws if the service returns null instead of a request.
        val request = roleService.postUpdateInformationStatusRetrofit(
            Enums.MemberInformationStatusType.Discount,
            fragmentArgs.memberId, fragmentArgs.currentInfo.id, null,  null, fragmentArgs.discountId,
        )

        request!!.let {
            disposables.add(it.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    (activity as? DiscountActivity)?.hideLoader()
                    // When End is null the loader is hidden but the screen stays as it is.
                    if (response.End != null) {
                        // End.Value and ConsumeUi are asserted non-null before the navigation
                        // arguments are built.
                        val model = response.End.Keywords.translateToDiscountModel(response.End.Value!!)
                        val fragment = ConfirmRedeemDiscountFragmentDirections.actionConfirmRedeemDiscountFragmentToDiscountConsumeFragment(model,
                            fragmentArgs.currentInfo, fragmentArgs.memberId, response.ConsumeUi!!, fragmentArgs.companyEan13, response.IsConsumed, fragmentArgs.selectedInformationId)
                        view.findNavController().navigate(fragment)
                    }
                }) {
                    // The click handler disabled the button before sending, so the error path
                    // re-enables it to allow a retry.
                    view.findViewById<Button>(R.id.discount_btn_confirm_redeem_confirm).isEnabled = true
                    (activity as? DiscountActivity)?.showAlertDialogForNetwork(R.string.title_activity_discount,R.drawable.ic_action_warning)
                    (activity as? DiscountActivity)?.hideLoader()
                })
        }
    }

    private fun getKeywordMap() = mapOf(
        "##Company##" to fragmentArgs.company,
        "##Offer##" to fragmentArgs.discount,
        "##Terms##" to fragmentArgs.terms
    )

    private fun registerConfirmButton(view: View) {
        val checkbox = view.findViewById<CheckBox>(R.id.discount_confirm_redeem_checkbox_confirm)

        // Each check change installs a new click listener that captures that change's isChecked
        // and replaces the previous listener, so clicks follow the latest checkbox state.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            val button = view.findViewById<Button>(R.id.discount_btn_confirm_redeem_confirm)
            // Unchecked only dims the button to half alpha; it stays enabled, and the early return
            // in the click listener is what blocks confirming.
            button.alpha = if (isChecked) 1f else 0.5f

            button.setOnClickListener {
                if (!isChecked) return@setOnClickListener
                // Disabled before the request so repeated taps do not send a second update while
                // one is pending.
                button.isEnabled = false
                confirm(it)
            }
        }
    }

    private fun registerRoleImage(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.association_image)
        val request = roleService.postRoleInfoImageRetrofit(
            Enums.RoleInformationImageTypeEnum.Image, null,
            fragmentArgs.memberId, fragmentArgs.selectedInformationId, null
        )

        request!!.let {
            disposables.add(it.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val array = response.bytes()
                    // Only show the image when the response body has content
                    if (array.firstOrNull() != null) {
                        imageView.visibility = View.VISIBLE
                        // Decodes the bytes with 800 by 800 as the requested size, and Glide then
                        // loads the resulting bitmap into the image view.
                        val decodedBitmap = BitmapUtils.decodeSampledBitmapFromArray(array, 800, 800)
                        with(imageView) {
                            Glide
                                .with(requireContext())
                                .load(decodedBitmap)
                                .into(imageView)
                        }
                    }
                }) {
                    // Any failure of the image request hides the image view.
                    imageView.visibility = View.GONE
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requests still running end with the view, so no answer reaches a view or fragment that is
        // gone; the loader that a pending confirm's answer would hide is hidden here instead.
        disposables.clear()
        (activity as? DiscountActivity)?.hideLoader()
    }
}
