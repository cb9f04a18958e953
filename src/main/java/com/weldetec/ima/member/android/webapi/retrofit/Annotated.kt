/*
 * Runtime-visible annotation naming the raw class that responses decode into.
 */
package com.weldetec.ima.member.android.webapi.retrofit

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class Annotated(val kType: KClass<*>)
