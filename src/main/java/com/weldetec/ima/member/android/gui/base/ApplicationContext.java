/*
 * When the process starts, sets up the ConfigurationProvider singleton with the application
 * context, then starts the CacheService with the provider's context. The order matters, because
 * the second step reads the provider that the first step creates.
 */
package com.weldetec.ima.member.android.gui.base;

import android.app.Application;

import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.util.ConfigurationProvider;

public class ApplicationContext extends Application {

    //******************************************************************************************************************************
    // Properties
    //******************************************************************************************************************************

    ConfigurationProvider configProvider;

    //******************************************************************************************************************************
    // Methods
    //******************************************************************************************************************************

    private void initConfigurationProvider() {
        configProvider = ConfigurationProvider.getInstance();
        CacheService.initiateService(configProvider.getContext());
    }

    private void initSingletons()
    {
		ConfigurationProvider.initiateProvider(getApplicationContext());
        configProvider = ConfigurationProvider.getInstance();

    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Must run before initConfigurationProvider, which calls getInstance and getContext on the
        // provider created here.
        initSingletons();
        initConfigurationProvider();
    }
}
