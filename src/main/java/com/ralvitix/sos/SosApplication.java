package com.ralvitix.sos;

import android.app.Application;

import games.GamesSdk;

/** Starts the game services before any screen asks for them. */
public class SosApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GamesSdk.initialize(this);
    }
}
