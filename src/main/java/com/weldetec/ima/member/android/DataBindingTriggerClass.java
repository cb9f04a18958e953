package com.weldetec.ima.member.android;

/**
 * Empty class that triggers BR, DataBinderMapperImpl,etc generation.
 * See https://developer.android.com/reference/android/databinding/DataBindingUtil
 * "When DataBinding Does Not Generate Your Binding Classes" section
 */
public class DataBindingTriggerClass {
}
