/*
 * Abstract type that declares no fields or methods.
 */
package com.weldetec.ima.member.android.services.base;

public abstract class RequestObject {

}
