/*
 * Lets a member pick a company and one of its discounts, then passes that choice to a confirmation
 * screen. onViewCreated reads a member id, a RoleInfoRowResponse and a DiscountResponseModel from
 * the arguments. It then narrows the company list, fills both spinners and wires their listeners,
 * the geo switch and the confirm button. Spinner callbacks update shared fields: the two selected
 * flags, filteredCompanyList, currentDiscountList and the chosen discount's item, id and terms.
 * The confirm listener reads these fields back when it builds the navigation action. Each spinner
 * carries a placeholder at position 0, so spinner positions run one ahead of list indices.
 */
package com.weldetec.ima.member.android.gui.fragments.discount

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
import com.weldetec.ima.member.android.types.discount.DiscountModel
import com.weldetec.ima.member.android.types.discount.DiscountResponseModel
import com.weldetec.ima.member.android.webapi.types.informations.RedeemDiscountCompanyItem
import com.weldetec.ima.member.android.webapi.types.informations.RedeemDiscountItem
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse

class DiscountRedeemFragment : Fragment() {
    /**
     * Set once in onViewCreated from the arguments. The geo switch reads its companies again to
     * undo the geo filter.
     */
    private lateinit var discountModel: DiscountResponseModel
    /**
     * True once a real company is chosen, either by a spinner position above 0 or by single mode
     * taking the first company. Together with selectedDiscount it gates the confirm button.
     */
    private var selectedCompany: Boolean = false
    private var selectedDiscount: Boolean = false

    /**
     * Companies behind the company spinner, without its placeholder, so spinner position p maps to
     * index p - 1.
     */
    private var filteredCompanyList: List<RedeemDiscountCompanyItem>? = null
    private var selectedCompanyItem: RedeemDiscountCompanyItem? = null
    /**
     * Discounts of the company currently shown in the discount spinner, also without the
     * placeholder.
     */
    private var currentDiscountList: List<RedeemDiscountItem>? = null

    private var selectedDiscountItem: RedeemDiscountItem? = null
    private var selectedDiscountId: Int? = null
    private var selectedDiscountTerms: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_discount_redeem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val memberId = arguments?.getInt("MemberId")
        val informationObj =
            arguments?.getParcelable<RoleInfoRowResponse>("InformationObj")
        // A missing argument fails this cast to a non-null type and throws.
        discountModel =
            arguments?.getSerializable("GiftCardResponseModel") as DiscountResponseModel

        filteredCompanyList = discountModel.companies
        // In extended geo mode only companies flagged IsGeo are offered at first. The switch can
        // restore the full list.
        if (informationObj!!.isDiscountExtendedGeo)
            filteredCompanyList = filterCompaniesByIsGeo(discountModel.companies!!)

        // Looks the spinners up through the fragment's view, which is already set when
        // onViewCreated runs.
        populateSelectListWithUseDefaultValue(filteredCompanyList, informationObj)

        registerCompaniesDropdown(view)
        registerDiscountDropdown(view)

        // Without a confirm block, the model keeps DiscountModel's default keywords and value.
        val model = DiscountModel().apply {
            if (discountModel.confirm != null) {
                keywords = discountModel.confirm!!.Keywords
                value = discountModel.confirm!!.Value
            }
        }
        registerConfirmButton(view, informationObj, model, memberId!!)
        registerGeoSwitch(view, informationObj)
    }

    /**
     * Returns the IsGeo companies, or the whole list when none qualifies, so filtering never
     * leaves only the placeholder. For example, three companies with one geo company give one;
     * with no geo company all three come back. A null IsGeo throws.
     */
    private fun filterCompaniesByIsGeo(companies: List<RedeemDiscountCompanyItem>): List<RedeemDiscountCompanyItem> {

        val filteredCompanyItems = companies
            .filter { it.IsGeo!! }

        return if (filteredCompanyItems.isEmpty()) companies
        else filteredCompanyItems
    }

    /**
     * The switch is visible and gets a click listener only in extended geo mode. A click swaps
     * back to the unfiltered companies, repopulates the spinners and hides the switch with
     * INVISIBLE, so it keeps its layout space.
     */
    private fun registerGeoSwitch(view: View, informationObj: RoleInfoRowResponse) {
        val switchButton = view.findViewById<CustomTextView>(R.id.discount_redeem_switch_company)
        if (informationObj.isDiscountExtendedGeo) {
            switchButton.setOnClickListener {
                filteredCompanyList = discountModel.companies
                populateSelectListWithUseDefaultValue(filteredCompanyList, informationObj)
                switchButton.visibility = View.INVISIBLE
            }
        }

        switchButton.visibility = if (informationObj.isDiscountExtendedGeo) View.VISIBLE else View.GONE
    }

    /**
     * selectedPosition is already shifted past the placeholder. With no company, or an index
     * outside the filtered list, the discount spinner is reset to its placeholder only. Otherwise
     * the company's discounts fill the spinner and any old terms text is cleared.
     */
    private fun onCompanySelected(selectedPosition: Int) {

        if (!selectedCompany) {
            populateDiscountDropdownValues(listOf())
            currentDiscountList = listOf()
            return
        }

        if (filteredCompanyList.isNullOrEmpty() || filteredCompanyList?.getOrNull(selectedPosition) == null) {
            populateDiscountDropdownValues(listOf())
            currentDiscountList = listOf()
            return
        }

        selectedCompanyItem = filteredCompanyList!![selectedPosition]
        currentDiscountList = selectedCompanyItem!!.Discounts
        populateDiscountDropdownValues(currentDiscountList)

        // clear terms text
        view?.findViewById<CustomTextView>(R.id.discount_redeem_terms_text)?.text = ""
    }

    /**
     * Also shifted past the placeholder. An index outside currentDiscountList leaves the previous
     * item, id and terms unchanged.
     */
    private fun onDiscountSelected(selectedPosition: Int) {
        currentDiscountList?.getOrNull(selectedPosition)?.let {
            // The whole item is kept because confirm needs its IsEan13 flag as well as its id and
            // terms.
            selectedDiscountItem = currentDiscountList!![selectedPosition]

            selectedDiscountId = it.Id
            selectedDiscountTerms = it.Terms

            view?.findViewById<CustomTextView>(R.id.discount_redeem_terms_text)?.text = it.Terms
        }
    }

    /**
     * Builds a fresh adapter from a copy of the list, with a placeholder named by the empty-choice
     * string at index 0, so the caller's list stays unchanged. A null list yields an adapter with
     * no rows, not even the placeholder.
     */
    private fun populateCompaniesDropdownValues(companyList: List<RedeemDiscountCompanyItem>?) {
        val spinner = view?.findViewById<Spinner>(R.id.discount_company_spinner)

        val filledData = companyList?.toMutableList()

        // add empty value
        filledData?.add(
            0, RedeemDiscountCompanyItem(
                null, null,
                resources.getString(R.string.giftcard_redeem_company_dropdown_empty_text), null, null
            )
        )

        // adapter
        val placeNamesList = filledData?.map { it.Name } ?: listOf()
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item, placeNamesList
        )
        spinner?.adapter = adapter
    }

    /**
     * Rows show each discount's Offer text, so a discount with a null Offer throws in the map. For
     * example, two discounts give three rows: the placeholder, then both offers.
     */
    private fun populateDiscountDropdownValues(discountList: List<RedeemDiscountItem>?) {
        val spinner = view?.findViewById<Spinner>(R.id.discount_discount_spinner)

        val filledData = discountList?.toMutableList()

        // add empty value
        filledData?.add(
            0, RedeemDiscountItem(
                null, resources.getString(R.string.discount_redeem_amount_dropdown), null, null
            )
        )

        // adapter
        val offerValuesList = filledData?.map { it.Offer!! } ?: listOf()
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item, offerValuesList
        )
        spinner?.adapter = adapter
    }

    /**
     * Disabled means half opacity and no clicks. The confirm listener still checks both flags
     * itself.
     */
    private fun toggleConfirmButtonState(view: View, enabled: Boolean) {
        val button = view.findViewById<Button>(R.id.discount_btn_redeem_confirm)
        if (!enabled) {
            button.alpha = .5f
            button.isClickable = false
        } else {
            button.alpha = 1f
            button.isClickable = true
        }
    }

    /**
     * Finds the spinner through this.view but toggles through the passed view; both are the
     * inflated layout when called from onViewCreated. Choosing position 0 clears selectedCompany
     * and disables confirm. Choosing position 2 loads filteredCompanyList[1].
     */
    private fun registerCompaniesDropdown(view: View) {
        val spinner = this.view?.findViewById<Spinner>(R.id.discount_company_spinner)
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                selectedCompany = position > 0

                toggleConfirmButtonState(view, selectedCompany && selectedDiscount)

                if (selectedCompany)
                    onCompanySelected(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Single mode takes the first company outright: it hides the spinner, shows the company name
     * as text, marks it selected and fills the discounts from it. An empty list in single mode
     * returns early and leaves the views as they were. A null list throws in either mode.
     */
    private fun populateSelectListWithUseDefaultValue(
        availableCompanies: List<RedeemDiscountCompanyItem>?,
        informationObj: RoleInfoRowResponse
    ) {
        when (informationObj.isDiscountExtendedSingle) {
            true -> {
                selectedCompanyItem = availableCompanies!!.firstOrNull() ?: return
                selectedCompany = true

                // single row
                view?.findViewById<Spinner>(R.id.discount_company_spinner)?.visibility = View.GONE
                view?.findViewById<CustomTextView>(R.id.discount_single_company_text)?.visibility =
                    View.VISIBLE

                view?.findViewById<CustomTextView>(R.id.discount_single_company_text)?.text =
                    selectedCompanyItem!!.Name

                currentDiscountList = selectedCompanyItem!!.Discounts
                populateDiscountDropdownValues(currentDiscountList)
            }
            false -> {
                populateCompaniesDropdownValues(availableCompanies)

                // The discount dropdown is filled with the first company's discounts before any
                // company is picked. With no company, it is left empty.
                val sampleCompanyItem = availableCompanies!!.firstOrNull()

                currentDiscountList = sampleCompanyItem?.Discounts
                populateDiscountDropdownValues(currentDiscountList)
            }
        }
    }

    /**
     * Mirrors the company listener: position 0 clears selectedDiscount, and position n reads
     * currentDiscountList[n - 1].
     */
    private fun registerDiscountDropdown(view: View) {
        val spinner = view.findViewById<Spinner>(R.id.discount_discount_spinner)
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                selectedDiscount = position > 0
                toggleConfirmButtonState(view, selectedDiscount && selectedCompany)

                if (selectedDiscount)
                    onDiscountSelected(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun registerConfirmButton(
        view: View,
        informationObj: RoleInfoRowResponse,
        actualDiscountModel: DiscountModel,
        memberId: Int
    ) {
        // Clicks act only when both a company and a discount are selected.
        val button = view.findViewById<Button>(R.id.discount_btn_redeem_confirm)
        button.setOnClickListener {
            if (selectedCompany && selectedDiscount) {
                val companiesSpinner = view.findViewById<Spinner>(R.id.discount_company_spinner)
                val discountSpinner = view.findViewById<Spinner>(R.id.discount_discount_spinner)
                // Single mode uses the stored company. Otherwise a placeholder is prepended to a
                // copy of filteredCompanyList so the spinner position indexes it directly; for
                // example, position 2 returns filteredCompanyList[1].
                val temp = when (informationObj.isDiscountExtendedSingle && null != selectedCompanyItem) {
                    true -> selectedCompanyItem!!
                    false -> filteredCompanyList!!.toMutableList().apply {
                        add(
                            0, RedeemDiscountCompanyItem(
                                null, null,
                                null, null, null
                            )
                        )
                    }[companiesSpinner.selectedItemPosition]
                }

                // Every value is required: a company without Name or InformationId, or a discount
                // without IsEan13, throws here.
                val actualCompanyName = temp.Name!!
                val actualCompanyId = temp.InformationId!!
                // The chosen row's displayed Offer text is what is passed on as the discount
                // value.
                val discountValue = discountSpinner.selectedItem as String
                val actualDiscountId = selectedDiscountId!!
                val ean13Value = selectedDiscountItem!!.IsEan13!!
                val actualTerms = selectedDiscountTerms!!

                val nextStep =
                    DiscountRedeemFragmentDirections.actionRedeemDiscountFragmentToConfirmRedeemDiscountFragment(
                        informationObj,
                        actualCompanyName,
                        discountValue,
                        actualDiscountModel,
                        memberId,
                        ean13Value,
                        actualDiscountId,
                        actualTerms,
                        actualCompanyId
                    )
                // The nine arguments must match the parameter order of the generated navigation
                // action.
                Navigation.findNavController(it).navigate(nextStep)
            }
        }
    }
}
