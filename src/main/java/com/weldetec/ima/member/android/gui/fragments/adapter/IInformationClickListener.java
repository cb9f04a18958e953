/*
 * Callback an adapter calls with the role information row that was tapped.
 */
package com.weldetec.ima.member.android.gui.fragments.adapter;

import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;

public interface IInformationClickListener
{

    void onItemClick(RoleInfoRowResponse info);
}
