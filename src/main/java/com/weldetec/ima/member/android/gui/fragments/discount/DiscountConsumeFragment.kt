/*
 * Shows the discount consume screen inside DiscountActivity and ends it after a fixed time. Once
 * the view exists, onViewCreated starts two image requests through roleService, wires the close
 * button, starts a 60-second countdown drawn into that button's text and fills the keyword text
 * from the navigation arguments. The image requests are collected in disposables and the timer in
 * countdownTimer so that onDestroyView can stop both. Either the close button or the end of the
 * countdown calls startMainActivity, which sets a result chosen by isConsumed and finishes the
 * activity.
 */
package com.weldetec.ima.member.android.gui.fragments.discount

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.weldetec.ima.member.android.R
import com.weldetec.ima.member.android.gui.activities.DiscountActivity
import com.weldetec.ima.member.android.gui.activities.MainActivity
import com.weldetec.ima.member.android.util.BitmapUtils
import com.weldetec.ima.member.android.util.SpannableStringStyle
import com.weldetec.ima.member.android.webapi.service.RoleService
import com.weldetec.ima.member.android.webapi.types.informations.CommonKeywordItem
import com.weldetec.ima.member.types.Enums
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DiscountConsumeFragment : Fragment() {

	private val roleService = RoleService()
	val spannableStringStyle = SpannableStringStyle()
	private val fragmentArgs: DiscountConsumeFragmentArgs by navArgs()
	private var countdownTimer: CountDownTimer? = null
	private val disposables = CompositeDisposable()

	/**
	 * Does nothing unless the companyEan13 argument is set; otherwise it requests a QR-type image
	 * for the current info and shows it, hiding the view if the request fails.
	 */
	private fun createBarcodeImage(view: View) {
		val barcodeViewRole = view.findViewById<ImageView>(R.id.discount_consume_image_ean13)
		val createBarcode = fragmentArgs.companyEan13
		if (!createBarcode)
			return

		val statusCode = Enums.ConsumeImageType.Discount
		val barcodeObservable = roleService.postRoleInfoImageRetrofit(
			Enums.RoleInformationImageTypeEnum.QR, fragmentArgs.consumeUI, fragmentArgs.memberId, fragmentArgs.currentInfo.id, statusCode.value)!!

		// The request runs on an IO thread and both callbacks run on the main thread, where
		// changing the view's visibility is allowed.
		disposables.add(barcodeObservable
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io())
			.subscribe(
				{ responseBody ->
					barcodeViewRole.visibility = View.VISIBLE
					Glide.with(requireContext()).load(responseBody.bytes()).into(barcodeViewRole)
				},
				{
					barcodeViewRole.visibility = View.GONE
				}
			))
	}

	private fun createTimerText() {
		val closeBtn = view?.findViewById<Button>(R.id.discount_consume_close_btn) ?: return
		val countdownDurationInSecond = 60L
		// Replaces the ##Time## placeholder in the button text with 60 before the first tick, so
		// later ticks find a number to swap.
		spannableStringStyle.createKeywordButton(closeBtn, closeBtn.text.toString(), listOf(
			CommonKeywordItem(countdownDurationInSecond.toString(), "##Time##", 20, null)))
		// The button stays unclickable until toggleCloseButtonState enables it.
		closeBtn.isClickable = false

		// Holds the number now shown in the button text; each tick passes it as the keyword to be
		// replaced by the new number.
		var prevKeywordTime = countdownDurationInSecond
		countdownTimer = object: CountDownTimer(1000 * countdownDurationInSecond, 1000) {
			override fun onTick(p0: Long) {
				// Integer division floors the remaining time: a tick at 59800 ms gives 59.
				val countdownTime = (p0 / 1000).toInt()
				spannableStringStyle.createKeywordButton(closeBtn, closeBtn.text.toString(), listOf(
					CommonKeywordItem(countdownTime.toString(), prevKeywordTime.toString(), 18, null)))
				prevKeywordTime = countdownTime.toLong()

				// The close button is enabled once 10 seconds have passed: with 60 seconds, a tick
				// reporting about 50000 ms gives 50, and 60 - 50 = 10; any later tick enables it too,
				// in case that one was skipped.
				if ((countdownDurationInSecond - countdownTime) >= 10L) {
					toggleCloseButtonState(view?.findViewById(R.id.discount_consume_close_btn)!!, true)
				}
			}

			// Ends the screen the same way a press on the close button does.
			override fun onFinish() {
				this.cancel()
				startMainActivity()
			}
		}.start()
	}

	private fun registerCloseButton(view: View) {
		val closeBtn = view.findViewById<Button>(R.id.discount_consume_close_btn)

		closeBtn.setOnClickListener {
			startMainActivity()
		}
	}

	private fun registerRoleImage(view: View) {
		val imageView = view.findViewById<ImageView>(R.id.association_consume_image)
		// Unlike the barcode request, this one passes null as the second argument and sends no
		// consume-image type.
		val statusCode = null
		val imageObservable = roleService.postRoleInfoImageRetrofit(
			Enums.RoleInformationImageTypeEnum.Image, statusCode, fragmentArgs.memberId, fragmentArgs.selectedInformationId, null)!!

		// Same threading as the barcode request.
		disposables.add(imageObservable
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io())
			.subscribe(
				{ result ->
					val imageData = result.bytes()

					// Only show the image when the response carries data
					if (imageData.firstOrNull() != null) {
						imageView.visibility = View.VISIBLE
						// Decodes a bitmap sampled down for an 800 by 800 target before handing it
						// to Glide.
						val bitmap = BitmapUtils.decodeSampledBitmapFromArray(imageData, 800, 800)
						Glide.with(this.requireContext()).load(bitmap).into(imageView)
					}
				},
				{
					imageView.visibility = View.GONE
				}
			))

	}

	/**
	 * Shows and enables the button at full opacity, or hides it and makes it unclickable at half
	 * opacity.
	 */
	internal fun toggleCloseButtonState(closeBtn: Button, value: Boolean) {
		closeBtn.visibility = if(value) View.VISIBLE else View.GONE
		closeBtn.alpha = if(value) 1f else 0.5f
		closeBtn.isClickable = value
	}

	internal fun startMainActivity() {
		val returnIntent = Intent(context, MainActivity::class.java)
		// Picks the consume result code when isConsumed is set, otherwise the plain result code.
		val resultCode = if (fragmentArgs.isConsumed) MainActivity.MAIN_ACTIVITY_RESULT_CONSUME_ID else MainActivity.MAIN_ACTIVITY_RESULT_ID
		// Does nothing when the fragment has no activity.
		if (activity == null)
			return

		activity?.setResult(resultCode, returnIntent)
		activity?.finish()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val mainActivity = activity as DiscountActivity?
		if (mainActivity != null) {
			// FLAG_SECURE keeps the window's content out of screenshots and off non-secure
			// displays while this screen is shown.
			mainActivity.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
		}
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_discount_consume, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Cancelling here stops ticks and onFinish from touching the button or finishing the
		// activity after the view is gone, and image answers from reaching the gone views.
		countdownTimer?.cancel()
		// clear, unlike dispose, leaves the container usable if the view is created again.
		disposables.clear()
		countdownTimer = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		registerRoleImage(view)
		registerCloseButton(view)
		createBarcodeImage(view)
		// Runs after registerCloseButton, because setOnClickListener makes the button clickable
		// and the timer setup must turn that off again.
		createTimerText()

		val valueBox = view.findViewById<TextView>(R.id.discount_consume_textbox_keywords)
		// discountModel must have non-null keywords and value, or the !! throws; each keyword
		// becomes a CommonKeywordItem applied to the value text.
		val discountProperties = fragmentArgs.discountModel.keywords!!.map {
			CommonKeywordItem(it.Value, it.Keyword, it.Style, it.Italic) }
		spannableStringStyle.createKeywordText(valueBox, fragmentArgs.discountModel.value!!, discountProperties)
	}
}
