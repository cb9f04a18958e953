package com.weldetec.ima.member.android;

/**
 * <p>This class is a registry mapping variable and layout names to integers.
 * Using this registry can reduce the size of the apk, because it allows the framework to map
 * integers in the DEX file to the variables and layouts.</p>
 */
public class BR {
    /**
     * Ids here must match the id-to-name table in DataBinderMapperImpl (0 "_all", 1 "presenter").
     */
    public static final int _all = 0;
  public static final int presenter = 1;
}
