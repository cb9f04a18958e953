/*
 * Switches which of the app's activity-alias components is enabled. ActivateAlias first disables
 * every id listed in actvityAlias and then enables the component named by the Org prefix plus the
 * given id. DONT_KILL_APP keeps the running process alive during each change. Package-manager
 * exceptions are caught and dropped, so callers get no signal when a change fails.
 */
package com.weldetec.ima.member.android.gui.activities

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

object ActivityUtil {
/**
 * With id 556, every listed alias is disabled first, then "com.weldetec.ima.member.android.Org556"
 * is enabled. If the enable call throws, all listed aliases are left disabled.
 */
fun ActivateAlias(organisationId:Int?, context:Context)
{
    try {
        Log.d("AcUtil:ActivateAlias", "Activation" + organisationId);
        // Disabling before enabling means that, among the listed ids, only the requested alias
        // ends up enabled.
        DeactivateAllAliases(context);
        // A null id stops here, after the clear, so every listed alias stays disabled.
        if (organisationId == null)
            return;
        val p = context.getPackageManager()
        val componentName = ComponentName(context.getPackageName(), "com.weldetec.ima.member.android.Org" + organisationId)
        p.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
    catch(ex:Exception)
    {
    }
    }
    /**
     * Each call has its own try/catch, so an id whose component is missing does not stop the loop
     * in DeactivateAllAliases.
     */
    public fun DeactivateAlias(organisationId:Int, context:Context)
    {
        try {
            val p = context.getPackageManager();
            val componentName = ComponentName(context.getPackageName(), "com.weldetec.ima.member.android.Org" + organisationId);
            p.setComponentEnabledSetting(
                componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            );
        }
        catch (ex:Exception){

        }
    }
    /**
     * These are the ids DeactivateAllAliases walks. An id absent from this array is never disabled
     * by it, even if ActivateAlias once enabled it.
     */
    internal var actvityAlias = intArrayOf(
        1,
        556,
        568,
        578,
        626,
        637,
        715,
        741,
        750,
        754,
        861,
        896,
        906,
        910,
        960,
        962,
        975,
        984,
        992,
        1012,
        1028,
        1038,
        1044,
        1083,
        1086,
        1095,
        1093,
        1101,
        1103,
        1111,
        1131,
        1141,
        1160,
        1208,
        1221,
        1243,
        1248,
        1249,
        1250,
        1283,
        1288,
        1309,
        1320,
        1338,
        1349,
        1358,
        1359,
        1388,
        1384,
        1408,
        1452,
        1469,
        1487,
        1503,
        1515,
        1541,
        1550,
        1551,
        1552,
        1553,
        1556,
        1598,
        1601,
        1653,
        1678,
        1704,
        1228,
        1661,
        1313,
        1784,
        1319,
        1680,
        1754,
        1738,
        1754,
        1853,
        1670,
        1878,
        1885,
    )

    public fun DeactivateAllAliases(context:Context) {
        for (alias in actvityAlias) {
            DeactivateAlias(alias, context);
        }
    }
}
