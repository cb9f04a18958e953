/*
 * Lets a member pick a gift card company and an amount from two dropdowns, then navigates to the
 * confirm screen with both choices and the navigation arguments. onViewCreated reads the
 * arguments, narrows the company list to geo companies when required, and fills both spinners.
 * Each spinner gets a placeholder entry at position 0. The spinner listeners set two selection
 * flags that dim or restore the confirm button. The confirm click maps the company spinner
 * position back into filteredCompanyList, and the geo switch swaps in the full company list.
 */
package com.weldetec.ima.member.android.gui.fragments.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.weldetec.ima.member.android.R
import com.weldetec.ima.member.android.gui.views.CustomTextView
import com.weldetec.ima.member.android.types.giftcard.GiftCardModel
import com.weldetec.ima.member.android.types.giftcard.GiftCardResponseModel
import com.weldetec.ima.member.android.webapi.types.informations.GiftCardCompanyItem
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse

class RedeemFragment : Fragment()
{
    /**
     * True only while the company spinner is on a position above 0, meaning a real company rather
     * than the placeholder; read by both listeners and by the confirm click.
     */
    private var selectedCompany: Boolean = false
    private var selectedAmount: Boolean = false
    /**
     * Assigned in onViewCreated before any listener is registered, so the geo switch can rely on
     * it being initialised.
     */
    private lateinit var giftcardModel: GiftCardResponseModel
    /**
     * Companies currently shown in the company spinner, without the placeholder; it must change
     * together with populateCompaniesDropdownValues or the confirm click picks the wrong company.
     */
    private var filteredCompanyList: List<GiftCardCompanyItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_redeem, container, false)
    }

    /*
     * Returns the geo companies of the passed in list, or the whole list if there are none
     */
    private fun filterCompaniesByIsGeo(companies: List<GiftCardCompanyItem>): List<GiftCardCompanyItem>
    {
        val filteredList = ArrayList<GiftCardCompanyItem>()

        for (company in companies)
        {
            // A company whose IsGeo is null throws here.
            if (company.IsGeo!!)
                filteredList.add(company)
        }

        // Falls back to the full list so the dropdown never loses its companies; with three
        // companies and none marked geo, all three are returned.
        if (filteredList.isEmpty())
            return companies

        return filteredList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Get arguments from nav controller
        val memberId: Int? = arguments?.getInt("MemberId")
        val informationObj: RoleInfoRowResponse? = arguments?.getParcelable("InformationObj")
        // The cast throws if the argument is missing, because the target type is non-null.
        giftcardModel = arguments?.getSerializable("GiftCardResponseModel") as GiftCardResponseModel
        filteredCompanyList = giftcardModel.companies

        // Extended geo redeeming shows only geo companies at first; the geo switch can restore the
        // full list later.
        if (informationObj!!.isRedeemExtendedGeo)
        {
            filteredCompanyList = filterCompaniesByIsGeo(giftcardModel.companies!!)
        }

        populateCompaniesDropdownValues(filteredCompanyList)
        populateAmountDropdownValues(giftcardModel.amounts)
        registerCompaniesDropdown(view)
        registerAmountDropdown(view)

        // Keywords and value are copied only when a confirm block exists; otherwise a default
        // GiftCardModel is passed on.
        val giftcardModelToSend = GiftCardModel()
        if (giftcardModel.confirm != null) {
            giftcardModelToSend.keywords = giftcardModel.confirm!!.Keywords
            giftcardModelToSend.value = giftcardModel.confirm!!.Value
        }

        // Throws if there were no arguments at all, since memberId is then null.
        registerConfirmButton(view, informationObj, giftcardModelToSend, memberId!!)
        registerGeoSwitch(view)
    }

    /*
     * Displays the available Company Options in the Dropdown
     */
    private fun populateCompaniesDropdownValues(values: List<GiftCardCompanyItem>?)
    {
        // Get spinner and add default value
        val spinner: Spinner? = view?.findViewById(R.id.giftcard_company_spinner)
        // The list is copied so that inserting the placeholder leaves the caller's list untouched.
        var companies: MutableList<GiftCardCompanyItem>? = values?.toMutableList()
        companies?.add(
            0,
            GiftCardCompanyItem(
                null,
                resources.getString(R.string.giftcard_redeem_company_dropdown_empty_text),
                null,
                null
            )
        )

        // Populate dropdown and update spinner
        val inText = companies?.map { item ->
            item.Name
        } ?: emptyList()
        // When values is null the adapter is empty and has no placeholder.
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            inText
        )
        spinner?.adapter = arrayAdapter
    }

    /*
     * Displays the available Amount Options in the Dropdown
     */
    private fun populateAmountDropdownValues(values: List<Int>?)
    {
        // Get spinner and add default value
        val spinner: Spinner? = view?.findViewById(R.id.giftcard_amount_spinner)
        // Amounts [10, 25] become [placeholder, "10", "25"], so position 2 shows "25".
        var amounts: MutableList<String>? = values?.map { it.toString() }?.toMutableList()
        amounts?.add(0, resources.getString(R.string.giftcard_redeem_amount_dropdown_empty_text))

        // Populate dropdown and update spinner
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            amounts?.toList() ?: emptyList()
        )
        spinner?.adapter = arrayAdapter
    }

    private fun registerCompaniesDropdown(outerView: View)
    {
        val spinner: Spinner? = view?.findViewById(R.id.giftcard_company_spinner)
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long)
            {
                // Company has been selected
                selectedCompany = pos > 0
                // The button is enabled only when both dropdowns hold a real choice.
                toggleConfirmButtonState(outerView, selectedCompany && selectedAmount)
            }

            override fun onNothingSelected(parent: AdapterView<*>?)
            {
                // keep Confirm button disabled
            }
        }
    }

    private fun registerAmountDropdown(outerView: View)
    {
        val spinner: Spinner? = outerView.findViewById(R.id.giftcard_amount_spinner)
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long)
            {
                // Amount has been selected
                selectedAmount = pos > 0
                toggleConfirmButtonState(outerView, selectedCompany && selectedAmount)
            }

            override fun onNothingSelected(parent: AdapterView<*>?)
            {
                // keep Confirm button disabled
            }
        }
    }

    private fun registerConfirmButton(view: View, informationObj: RoleInfoRowResponse, giftcardModel: GiftCardModel, memberId: Int)
    {
        view.findViewById<Button>(R.id.giftcard_btn_redeem_confirm).setOnClickListener {
            // Blocks navigation while either spinner is on its placeholder, whatever the button's
            // clickable state is.
            if (!selectedCompany || !selectedAmount)
                return@setOnClickListener

            val companySpinner: Spinner = view.findViewById(R.id.giftcard_company_spinner)
            val amountSpinner: Spinner = view.findViewById(R.id.giftcard_amount_spinner)
            val companies = filteredCompanyList!!.toMutableList()
            // Placeholder so list positions match the spinner, which starts with the empty entry
            companies.add(0, GiftCardCompanyItem(null,null,null,null))

            // With the placeholder added, spinner position 2 maps to companies[2], which is
            // filteredCompanyList[1].
            val company: GiftCardCompanyItem = companies[companySpinner.selectedItemPosition]
            val selectedCompanyName = companySpinner.selectedItem as String
            // The displayed amount text is parsed back to an Int; the guard above keeps the
            // placeholder text from reaching this line.
            val selectedAmount = (amountSpinner.selectedItem as String).toInt()
            val codeOfSelectedCompany = company.Code

            // Code and IsEan13 must be non-null on the chosen company, or the !! operators throw
            // before navigating.
            val action = RedeemFragmentDirections.actionRedeemFragmentToConfirmRedeemFragment(
                informationObj,
                selectedCompanyName,
                selectedAmount,
                giftcardModel,
                memberId,
                codeOfSelectedCompany!!,
                company.IsEan13!!
            )
            Navigation.findNavController(it).navigate(action)
        }
    }

    private fun registerGeoSwitch(view: View)
    {
        val companySwitch: CustomTextView  = view.findViewById(R.id.giftcard_redeem_switch_company)
        companySwitch.setOnClickListener {
            // The list and the spinner are updated together so the confirm click's position
            // mapping still matches what is displayed.
            filteredCompanyList = giftcardModel.companies
            populateCompaniesDropdownValues(filteredCompanyList)
            // The switch is hidden after one use, since the full list is then already shown.
            companySwitch.visibility =  View.INVISIBLE
        }
    }

    /*
     * Toggles the state of the Confirm Button
     */
    private fun toggleConfirmButtonState(view: View, enabled: Boolean)
    {
        val button =  view.findViewById<Button>(R.id.giftcard_btn_redeem_confirm)
        // Half alpha marks the disabled state, and isClickable false stops taps from reaching the
        // click listener.
        button.alpha =  if (enabled) 1f else 0.5f
        button.isClickable = enabled
    }
}
