/*
 * Defines the typed view binding for the fragment_settings_codes layout, exposing its single
 * ListView of member codes. The concrete subclass builds instances; this class stores the view in
 * a final field and offers static inflate and bind factories. Each factory without a component
 * argument delegates to its deprecated overload with DataBindingUtil's default component, and
 * those overloads inflate or bind against the same layout resource and cast the result to this
 * type.
 */
package com.weldetec.ima.member.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldetec.ima.member.android.R;

public abstract class FragmentSettingsCodesBinding extends ViewDataBinding {
  public final ListView listviewMemberCodes;

  /**
   * Keeps the ListView located by the subclass; the reference never changes afterwards.
   */
  protected FragmentSettingsCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listviewMemberCodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewMemberCodes = listviewMemberCodes;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root.
   */
  public static FragmentSettingsCodesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsCodesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (FragmentSettingsCodesBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_settings_codes, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  public static FragmentSettingsCodesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsCodesBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (FragmentSettingsCodesBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_settings_codes, null, false, bindingComponent);
  }

  /**
   * Binds a view hierarchy already inflated from fragment_settings_codes, using the default
   * component.
   */
  public static FragmentSettingsCodesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsCodesBinding bind(View view,
      Object bindingComponent) {
    return (FragmentSettingsCodesBinding)bind(bindingComponent, view, R.layout.fragment_settings_codes);
  }
}
