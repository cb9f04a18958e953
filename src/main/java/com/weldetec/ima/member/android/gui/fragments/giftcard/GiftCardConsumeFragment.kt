/*
 * Shows the redeemed gift card, with an optional QR image, and a 60-second countdown that closes
 * the screen when it ends. The close button starts out unclickable and is revealed once 10 seconds
 * have passed, and both the button and the timer's end go through startMainActivity. That method
 * sets the host activity's result from isConsumed and finishes it. The image request and the timer
 * are held in fields that onDestroyView clears and cancels. The countdown text is redrawn each
 * tick by replacing the number currently shown with the new one.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.weldetec.ima.member.android.R
import com.weldetec.ima.member.android.gui.activities.MainActivity
import com.weldetec.ima.member.android.gui.views.CustomTextView
import com.weldetec.ima.member.android.util.SpannableStringStyle
import com.weldetec.ima.member.android.webapi.service.RoleService
import com.weldetec.ima.member.android.webapi.types.informations.CommonKeywordItem
import com.weldetec.ima.member.types.Enums
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GiftCardConsumeFragment : Fragment() {
    private val fragmentArgs : GiftCardConsumeFragmentArgs by navArgs()

    /**
     * Kept so onDestroyView can cancel it.
     */
    private var countdownTimer: CountDownTimer? = null
    private val roleService: RoleService = RoleService()
    private val disposables = CompositeDisposable()

    internal val spannableStringStyle = SpannableStringStyle()

    private fun createBarcodeImage(view: View) =
        view.findViewById<ImageView>(R.id.giftcard_consume_image_ean13).run imageView@{
            // Without companyEan13 no request is made and the image view's visibility is left as
            // the layout sets it.
            if(fragmentArgs.companyEan13){
                visibility = View.VISIBLE
                roleService
                    .postRoleInfoImageRetrofit(
                        Enums.RoleInformationImageTypeEnum.QR,
                        fragmentArgs.consumeUI,
                        fragmentArgs.memberId,
                        fragmentArgs.currentInfo.id,
                        Enums.ConsumeImageType.Redeem.value
                    )!!
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribeOn( Schedulers.io() )
                    .let { s -> disposables.add(s.subscribe({
                        Glide.with(requireContext())
                            .load(it.bytes())
                            .into(this)

                    },
                        {
                            // A failed image request removes the image view from the layout
                            // instead of leaving it empty.
                            visibility = View.GONE
                        })) }
            }

        }

    private fun createTimerText(): Unit = view?.findViewById<TextView>(R.id.giftcard_consume_textbox_timer).run timer@{
        // Returns without starting the timer when the fragment has no view.
        this ?: return

        val text = this.text.toString()

        // The ##Time## placeholder first becomes "60", which the first tick then looks for.
        spannableStringStyle.createKeywordText(
            this,
            text,
            listOf(CommonKeywordItem("60","##Time##",20, null))
        )

        // This must run after registerCloseButton, because setting a click listener makes a view
        // clickable again.
        view?.findViewById<Button>(R.id.giftcard_consume_close_btn).run {
            this?.let { it.isClickable = false }
        }

        val durationInSeconds = 60
        // Holds the number currently shown, which is the keyword the next tick replaces.
        var nextKeywordTimer = 60L;
        // 60,000 ms in total, ticking every 1,000 ms.
        countdownTimer = object : CountDownTimer(1000 * durationInSeconds.toLong(), 1000L){
            override fun onFinish() {
                cancel()

                startMainActivity()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; for example, 45,300 ms left gives 45.
                val secondsLeft: Int = (millisUntilFinished / 1000).toInt()
                val textTime = this@timer.text.toString()

                // the previous seconds value is the keyword replaced by the new one
                spannableStringStyle.createKeywordText(
                    this@timer,
                    textTime,
                    listOf(
                        CommonKeywordItem(
                            secondsLeft.toString(),
                            nextKeywordTimer.toString(),
                            18,
                            null
                        )
                    )
                )
                nextKeywordTimer = secondsLeft.toLong();

                // With 45 seconds left, 15 seconds have passed, which passes the 10-second check
                // below.
                val spendedTime = durationInSeconds - secondsLeft

                // True from the tick with 50 seconds left on, so a skipped tick can't leave the close
                // button hidden: the first such tick reveals and enables it.
                if(spendedTime >=  10){
                    val closeBtn = view?.findViewById<Button>(R.id.giftcard_consume_close_btn)

                    toggleCloseButtonState(closeBtn!!, true)
                }
            }
        }.start()
    }

    private fun registerCloseButton(view : View) = view.findViewById<Button>(R.id.giftcard_consume_close_btn).run closeBtn@{
        setOnClickListener {
            startMainActivity()
        }
    }

    /**
     * Launches no activity itself; it hands the intent to the host as result data and finishes the
     * host.
     */
    internal fun startMainActivity(){
        val intent = Intent(context, MainActivity::class.java)
        // result code tells the caller whether the card was consumed
        val resultCode = if (fragmentArgs.isConsumed) MainActivity.MAIN_ACTIVITY_RESULT_CONSUME_ID else MainActivity.MAIN_ACTIVITY_RESULT_ID
        // Without a host activity there is nothing to return a result to.
        activity ?: return
        activity?.setResult(resultCode, intent)
        activity?.finish()
    }

    /**
     * A false argument hides the button, dims it and stops it taking clicks; a true argument
     * reverses all three.
     */
    internal fun toggleCloseButtonState(closeButton: Button, isEnabled : Boolean){
        closeButton?.let {
            it.visibility = if(isEnabled) View.VISIBLE else View.GONE
            it.alpha = if(isEnabled) 1f else 0.5f
            it.isClickable = isEnabled
        }
    }

    override fun  onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gift_card_consume, container, false)
    }

    /**
     * Cancelling stops ticks from touching a destroyed view and keeps onFinish from finishing the
     * activity afterwards; clearing keeps a late image answer from reaching the gone view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        disposables.clear()

        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close listener must be set before createTimerText makes the button unclickable.
        registerCloseButton(view)
        createBarcodeImage(view)
        createTimerText()
        view.findViewById<CustomTextView>(R.id.giftcard_consume_textbox_keywords).run textbox@{
            val textbox : CustomTextView = this
            // Fills the card text from the consume-screen arguments; unlike the confirm text, no
            // keyword map is passed.
            spannableStringStyle.createKeywordText(
                textbox,
                fragmentArgs.giftcardModel.value!!,
                fragmentArgs.giftcardModel.keywords!!.map { k -> CommonKeywordItem(
                    k.Value,
                    k.Keyword,
                    k.Style,
                    null)
                })
        }
    }
}
