/*
 * Defines the typed view binding for the fragment_settings_buttons layout, giving direct fields
 * for its ten CustomButtons and the FCM error TextView, plus the presenter variable used by click
 * handlers. The concrete subclass supplies setPresenter and the view wiring; this class only
 * stores the views and exposes static factories. Each factory that takes no component delegates to
 * its deprecated overload, passing DataBindingUtil's default component, and those overloads
 * inflate or bind against the same layout resource and cast the result to this type.
 */
package com.weldetec.ima.member.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.gui.fragments.settings.SettingsButtonsFragment;
import com.weldetec.ima.member.android.gui.views.CustomButton;

public abstract class FragmentSettingsButtonsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setPresenter and read back by getPresenter; it stays null until a
   * presenter is set.
   */
  protected SettingsButtonsFragment mPresenter;

  public final CustomButton buttonActivatePush;

  public final CustomButton buttonCodes;

  public final CustomButton buttonDeleteAccount;

  public final CustomButton buttonLogout;

  public final CustomButton buttonSettingEmail;

  public final CustomButton buttonSettingMembers;

  public final CustomButton buttonSettingOffers;

  public final CustomButton buttonSettingPwd;

  public final CustomButton buttonShowPolicy;

  public final CustomButton buttonShowTerms;

  public final TextView tvFcmError;

  /**
   * Receives the already-located views from the subclass and keeps them in final fields, so every
   * view reference is fixed for the lifetime of the binding.
   */
  protected FragmentSettingsButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton buttonActivatePush, CustomButton buttonCodes,
      CustomButton buttonDeleteAccount, CustomButton buttonLogout, CustomButton buttonSettingEmail,
      CustomButton buttonSettingMembers, CustomButton buttonSettingOffers,
      CustomButton buttonSettingPwd, CustomButton buttonShowPolicy, CustomButton buttonShowTerms,
      TextView tvFcmError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivatePush = buttonActivatePush;
    this.buttonCodes = buttonCodes;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonLogout = buttonLogout;
    this.buttonSettingEmail = buttonSettingEmail;
    this.buttonSettingMembers = buttonSettingMembers;
    this.buttonSettingOffers = buttonSettingOffers;
    this.buttonSettingPwd = buttonSettingPwd;
    this.buttonShowPolicy = buttonShowPolicy;
    this.buttonShowTerms = buttonShowTerms;
    this.tvFcmError = tvFcmError;
  }

  /**
   * Implementations store the presenter and schedule a rebind.
   */
  public abstract void setPresenter(SettingsButtonsFragment presenter);

  public SettingsButtonsFragment getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  public static FragmentSettingsButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast relies on the layout resource being bound to this binding type.
    return (FragmentSettingsButtonsBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_settings_buttons, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  public static FragmentSettingsButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsButtonsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (FragmentSettingsButtonsBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_settings_buttons, null, false, bindingComponent);
  }

  /**
   * Binds an existing view hierarchy that was inflated from fragment_settings_buttons, using the
   * default component.
   */
  public static FragmentSettingsButtonsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsButtonsBinding bind(View view, Object bindingComponent) {
    return (FragmentSettingsButtonsBinding)bind(bindingComponent, view, R.layout.fragment_settings_buttons);
  }
}
