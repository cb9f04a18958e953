/*
 * Implements the codes-list binding for a layout whose root view is itself the ListView, so the
 * view map has a single slot and no views are looked up by id. The binding has no variables and no
 * observed fields: invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * only clears the flags.
 */
package com.weldetec.ima.member.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsCodesBindingImpl extends FragmentSettingsCodesBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public FragmentSettingsCodesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One binding slot: the root ListView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsCodesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ListView) bindings[0]
        );
    // Clears the tag used to locate the ListView so it no longer carries a binding marker.
    this.listviewMemberCodes.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view values depend on data, so a binding pass only resets the dirty flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
