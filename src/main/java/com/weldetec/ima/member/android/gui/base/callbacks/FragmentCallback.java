/*
 * Declares what a hosting activity offers its fragments: swapping the shown fragment, showing or
 * hiding a progress indicator, and toggling the top menu, add and refresh controls.
 */
package com.weldetec.ima.member.android.gui.base.callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void navigateToFragment(Fragment fragment, boolean addToBackstack);

    void showProgress(String message, boolean isCancellable);

    void hideProgress();

    void setMainFragment(Fragment fragment);

    void hideTopMenu(boolean b, boolean visible);

    void showAdd();

    void hideAdd();

    void hideRefresh();

    void showRefresh();
    void showProgress(boolean isCancellable);
}
