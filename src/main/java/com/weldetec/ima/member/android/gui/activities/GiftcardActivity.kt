/*
 * Hosts the gift-card navigation flow. onCreate inflates nav_graph into the nav_host_fragment
 * container. It copies MemberId, InformationObj and a GiftCardResponseModel from the intent into
 * graph argument defaults before assigning the graph, which starts the flow. The public helpers
 * toggle giftcard_activity_progressbar and show CustomAlertDialog under the shared "dialog" tag.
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
import com.weldetec.ima.member.android.types.giftcard.GiftCardResponseModel
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse

class GiftcardActivity : AppCompatActivity() {
    fun hideLoader() {
        val progressBar = findViewById<ProgressBar>(R.id.giftcard_activity_progressbar)
        progressBar.visibility = View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.giftcard_activity)

        // Nothing counts calls to showLoader, so a single hideLoader always hides the bar.
        hideLoader()

        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController

        //setup navGraph
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)

        //setup variabes
        val memberId: Int? = getIntent().getExtras()?.getInt("MemberId")
        // This is null if the extra is absent. MemberId above becomes 0, not null, when extras
        // exist but lack that key.
        val membershipInformationRowResponse = getIntent().getExtras()
            ?.getParcelable<RoleInfoRowResponse>("InformationObj")
        // The non-null cast needs a GiftCardResponseModel under this key, or it throws and the
        // activity fails to start.
        val giftCardResponseModel =
            getIntent().getExtras()?.getSerializable("GiftCardResponseModel") as GiftCardResponseModel

        //set variables to navgraph
        navGraph.addInDefaultArgs(getIntent().getExtras())
        navGraph.addArgument("MemberId", NavArgument.Builder().setDefaultValue(memberId).build())
        navGraph.addArgument("InformationObj", NavArgument.Builder().setDefaultValue(membershipInformationRowResponse).build())
        navGraph.addArgument("GiftCardResponseModel", NavArgument.Builder().setDefaultValue(giftCardResponseModel).build())
        // Setting the graph triggers navigation to the start destination, so every addArgument
        // call must come first.
        navController.graph = navGraph
    }

    /**
     * The dialog is returned so callers can keep it and dismiss it themselves.
     */
    fun showAlertDialog(title: Int, msg: String, icon: Int): DialogFragment {
        // Create an instance of the dialog fragment and show it
        var alertDialog = CustomAlertDialog.newInstance(title, msg, icon)
        alertDialog.show(supportFragmentManager, "dialog")
        return alertDialog
    }

    fun showAlertDialogForNetwork(title: Int, icon: Int): DialogFragment {
        // A default of 1 treats an unreadable setting as enabled.
        val isMobileDataOn = Settings.Secure.getInt(contentResolver, "mobile_data", 1) == 1
        val isWifiOn = Settings.Secure.getInt(contentResolver, Settings.Secure.WIFI_ON, 1) == 1
        // For example, mobile_data 0 with wifi 1 still gives msg_connection_error; only 0 and 0
        // gives wifi_and_mobile_off.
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
        val progressBar = findViewById<ProgressBar>(R.id.giftcard_activity_progressbar)
        progressBar.visibility = View.VISIBLE
    }
}
