/*
 * Tracks the most recently started activity and, each time the whole app comes to the foreground,
 * either shows a loaded app-open ad over that activity or asks the ad manager to load one.
 * onCreate registers this object for activity callbacks and for process lifecycle events, starts
 * the ads SDK and creates the AdManager. onActivityStarted and onMoveToForeground share
 * currentActivity and the manager's showing flag. While an ad is showing, started activities are
 * not recorded.
 */
package com.valrolio.electrocompass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import listeners.CompletionListener;

import app.ads.EmptyCallback;
import app.ads.FullScreenAdCallback;
import app.ads.AdManager;

import adclient.AdErrorLog;
import adclient.AdServiceProxy;
import adclient.ContentCallbackHolder;
import adclient.OpenAd;
import adclient.ParcelWriter;

import wrapper.ObjectHolder;

import bundle.AdsInitializer;

public class ElectCle extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Most recent activity started while no ad was showing; null until the first activity starts.
     */
    public Activity currentActivity;

    public AdManager adManager;


    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        AdsInitializer.initialize(this, new EmptyCallback(0));
        // Process-wide ON_START fires when the app as a whole becomes visible, not for every
        // activity, so onMoveToForeground runs once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Created at the end of onCreate; no activity starts before Application.onCreate returns,
        // so the callbacks below find it set.
        adManager = new AdManager();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is up, currentActivity keeps the activity recorded before it.
        if (!adManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AdManager manager = adManager;
        Activity activity = currentActivity;
        // Built before the branch but only used when an ad is shown.
        CompletionListener onShowAdComplete = new CompletionListener(23, manager);
        if (manager.showing) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            // Nothing is shown this time; loading starts with the current activity so a later
            // return to the foreground can show the ad.
            manager.loadAd(activity);
        } else {
            Log.d("ADOnStartManage", "Will show ad.");
            // The cast needs manager.ad to be an OpenAd; isAdAvailable returning true is the only
            // check before it.
            OpenAd openAd = (OpenAd) manager.ad;
            FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(manager, onShowAdComplete, activity);
            openAd.callbackHolder.callback = fullScreenCallback;
            // showing is set before the remote call, so a further ON_START or activity start
            // during the ad sees it.
            manager.showing = true;
            try {
                AdServiceProxy service = openAd.service;
                ObjectHolder activityHolder = new ObjectHolder(activity);
                ContentCallbackHolder callbackHolder = openAd.callbackHolder;
                // show the ad through the remote service
                Parcel parcel = service.obtainParcel();
                // The activity and the callback holder go into the parcel as binders, in that
                // order, before the transaction with code 4.
                ParcelWriter.writeBinder(parcel, activityHolder);
                ParcelWriter.writeBinder(parcel, callbackHolder);
                service.transact(parcel, 4);
            } catch (RemoteException e) {
                // The remote failure is logged; nothing else is reset here.
                AdErrorLog.log(e);
            }
        }
    }
}
