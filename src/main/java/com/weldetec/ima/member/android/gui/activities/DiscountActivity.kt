/*
 * Hosts the discount navigation flow. onCreate inflates discount_graph, copies MemberId,
 * InformationObj and GiftCardResponseModel from the launching intent into graph argument defaults,
 * and only then assigns the graph, so the start destination already sees them. The public helpers
 * toggle the activity's single progress bar and show CustomAlertDialog instances under the shared
 * "dialog" tag.
 */
package com.weldetec.ima.member.android.gui.activities

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment

import com.weldetec.ima.member.android.R
import com.weldetec.ima.member.android.gui.fragments.dialog.CustomAlertDialog
import com.weldetec.ima.member.android.types.discount.DiscountResponseModel
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse

class DiscountActivity : AppCompatActivity() {

    fun hideLoader() {
        val progressBar = findViewById<ProgressBar>(R.id.discount_activity_progressbar)
        progressBar.visibility = View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discount)

        // Show and hide only set visibility and keep no count, so one hideLoader hides the bar
        // however many showLoader calls came before.
        hideLoader()

        val navHost =
            supportFragmentManager.findFragmentById(R.id.discount_nav_host) as NavHostFragment
        val navController = navHost.navController

        //setup navGraph
        val navGraph = navController.navInflater.inflate(R.navigation.discount_graph)

        //setup variabes
        val memberId: Int? = getIntent().getExtras()?.getInt("MemberId")
        // This is null when the key is missing. MemberId above is null only when the intent has no
        // extras at all; if extras exist without that key, getInt gives 0.
        val membershipInformationRowResponse = getIntent().getExtras()
            ?.getParcelable<RoleInfoRowResponse>("InformationObj")
        // The plain cast requires a DiscountResponseModel under this key. If it is missing or of
        // another type, the cast throws and onCreate fails.
        val giftCardResponseModel =
            getIntent().getExtras()?.getSerializable("GiftCardResponseModel") as DiscountResponseModel

        //set variables to navgraph
        navGraph.addArgument("MemberId", NavArgument.Builder().setDefaultValue(memberId).build())
        navGraph.addArgument("InformationObj", NavArgument.Builder().setDefaultValue(membershipInformationRowResponse).build())
        navGraph.addArgument("GiftCardResponseModel", NavArgument.Builder().setDefaultValue(giftCardResponseModel).build())
        // Assigning the graph navigates to its start destination, so the arguments must be added
        // before this line.
        navController.graph = navGraph
    }

    /**
     * The dialog is returned so the caller can dismiss it later.
     */
    fun showAlertDialog(title: Int, msg: String, icon: Int): DialogFragment {
        // Create an instance of the dialog fragment and show it
        var alertDialog = CustomAlertDialog.newInstance(title, msg, icon)
        alertDialog.show(supportFragmentManager, "dialog")
        return alertDialog
    }

    fun showAlertDialogForNetwork(title: Int, icon: Int): DialogFragment {
        // Both settings default to 1, so a setting that cannot be read counts as on.
        val isMobileDataOn = Settings.Secure.getInt(contentResolver, "mobile_data", 1) == 1
        val isWifiOn = Settings.Secure.getInt(contentResolver, Settings.Secure.WIFI_ON, 1) == 1
        // Only when both values are 0 does the user get wifi_and_mobile_off; if either is 1, the
        // generic connection error is shown.
        var msg = if (isMobileDataOn || isWifiOn) {
            resources.getString(R.string.msg_connection_error)
        } else {
            resources.getString(R.string.wifi_and_mobile_off)
        }

        // Create an instance of the dialog fragment and show it
        var alertDialog = CustomAlertDialog.newInstance(title, msg, icon)
        alertDialog.show(supportFragmentManager, "dialog")
        return alertDialog
    }


    fun showLoader() {
        val progressBar = findViewById<ProgressBar>(R.id.discount_activity_progressbar)
        progressBar.visibility = View.VISIBLE
    }
}
