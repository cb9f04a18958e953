/*
 * Wires the settings-buttons layout to a SettingsButtonsFragment presenter. The constructor maps
 * the view tree into a twelve-slot array (slot 0 is the root ScrollView), hands the views to the
 * parent, and creates four click listeners with ids 1 to 4 that all report back to
 * _internalCallbackOnClick. Dirty flags track pending work: invalidateAll sets bit 0x2, which
 * makes executeBindings attach the listeners, while setPresenter sets bit 0x1. The presenter is
 * not pushed into views; each click reads the current presenter, so changing it needs no rebinding
 * of the listeners.
 */
package com.weldetec.ima.member.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetec.ima.member.android.BR;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.generated.callback.OnClickListener;
import com.weldetec.ima.member.android.gui.fragments.settings.SettingsButtonsFragment;

public class FragmentSettingsButtonsBindingImpl extends FragmentSettingsButtonsBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views found by id to their slots 5 to 11; slots 1 to 4 hold the four buttons with
   * click bindings, which are located by their tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button_setting_email, 5);
    sViewsWithIds.put(R.id.button_setting_pwd, 6);
    sViewsWithIds.put(R.id.button_setting_members, 7);
    sViewsWithIds.put(R.id.button_setting_offers, 8);
    sViewsWithIds.put(R.id.button_delete_account, 9);
    sViewsWithIds.put(R.id.tv_fcm_error, 10);
    sViewsWithIds.put(R.id.button_logout, 11);
  }

  private final ScrollView mboundView0;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set, so a binding counts as pending before the constructor's
   * invalidateAll replaces the flags.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingsButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsButtonsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order, e.g. buttonActivatePush comes from slot 2 and
    // buttonCodes from slot 1, so the indexes must match the slot layout.
    super(bindingComponent, root, 0
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[2]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[1]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[9]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[11]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[5]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[7]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[8]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[6]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[4]
        , (com.weldetec.ima.member.android.gui.views.CustomButton) bindings[3]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags used to locate the bound views so they no longer carry binding markers.
    this.buttonActivatePush.setTag(null);
    this.buttonCodes.setTag(null);
    this.buttonShowPolicy.setTag(null);
    this.buttonShowTerms.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only bit executeBindings acts on, so this is what installs the click
      // listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings clears the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the presenter variable is accepted; any other id is refused by returning false.
    if (BR.presenter == variableId) {
      setPresenter((com.weldetec.ima.member.android.gui.fragments.settings.SettingsButtonsFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(SettingsButtonsFragment presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      // Marks the presenter as changed; executeBindings ignores this bit because the click
      // handlers read mPresenter when they run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no change ever triggers a rebind
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so changes arriving during binding set fresh
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonActivatePush.setOnClickListener(mCallback2);
            this.buttonCodes.setOnClickListener(mCallback1);
            this.buttonShowPolicy.setOnClickListener(mCallback4);
            this.buttonShowTerms.setOnClickListener(mCallback3);
        }
    }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize the presenter for thread safety
    com.weldetec.ima.member.android.gui.fragments.settings.SettingsButtonsFragment presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;


    switch(sourceId) {
      // Ids map to buttons as set in executeBindings: 3 is showTerms, 4 showPolicy, 1 the codes
      // button, 2 activatePush; with a null presenter the click is ignored.
      case 3: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.showTerms(callbackArg_0);
        }
        break;
      }
      case 4: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.showPolicy(callbackArg_0);
        }
        break;
      }
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.navigateMembershipPasswords(callbackArg_0);
        }
        break;
      }
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.activatePush(callbackArg_0);
        }
        break;
      }
    }
  }
}
