/*
 * Shows a map screen built from the map items passed in the launching intent. When the Google Play
 * services package is on the device, initViews builds map options and a FestivalMapFragment
 * carrying those items, then adds the fragment to the layout's map container. Otherwise it shows a
 * GooglePlayErrorDialog in place of the map. Analytics sessions open in onStart and close in
 * onStop.
 */
package com.solvito.android.festivals.api.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMapOptions;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.fragment.FestivalMapFragment;
import com.solvito.android.ui.activity.SolvitoFragmentActivity;

import java.util.ArrayList;

public class MapViewActivity extends SolvitoFragmentActivity {
   @Override
   protected final String getActivityTitle() {
      return getString(StringIds.map_title);
   }

   @Override
   protected final void initViews() {
      super.initViews();
      // This must come before the fragment transaction below, because the map container the
      // fragment is added to is defined by this layout.
      setContentView(LayoutIds.map);

      if (isGooglePlayServicesInstalled()) {
         // The list is handed to the fragment unchanged. If the extra is missing, the argument is
         // stored as null.
         ArrayList mapItems = (ArrayList) getIntent().getSerializableExtra("MAP_ITEMS_EXTRA");

         // The configured options travel to the fragment as a Parcelable under ARGS_MAP_OPTIONS.
         final GoogleMapOptions mapOptions = new GoogleMapOptions();
         mapOptions.d(true);
         mapOptions.c(true);
         mapOptions.a(true);
         mapOptions.e(true);
         mapOptions.f(false);
         mapOptions.b(true);

         Fragment f = new FestivalMapFragment();
         Bundle args = new Bundle();
         args.putParcelable("ARGS_MAP_OPTIONS", mapOptions);
         args.putSerializable("ARGS_MAP_ITEMS", mapItems);
         f.setArguments(args);

         FragmentManager fm = getSupportFragmentManager();
         FragmentTransaction ft = fm.beginTransaction();
         ft.add(FestivalViewIds.festival_api_fragment_map_container, f);
         ft.commit();
      } else {
         // Google Play services are missing, so show the error dialog instead of the map
         final FragmentManager fm = getSupportFragmentManager();
         final FragmentTransaction ft = fm.beginTransaction();
         // Any dialog already shown under the "dialog" tag is removed in the same transaction, so
         // repeated calls leave only one error dialog.
         Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
         if (prev != null) {
            ft.remove(prev);
         }
         // Putting the transaction on the back stack lets the back key undo it and close the
         // dialog.
         ft.addToBackStack(null);
         new GooglePlayErrorDialog().show(ft, "dialog");
      }
   }

   private boolean isGooglePlayServicesInstalled() {
      try {
         // The package is looked up by name only. A missing package throws NameNotFoundException,
         // which maps to false. Its version and state are not checked.
         getPackageManager().getApplicationInfo("com.google.android.gms", 0);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      Analytics.startSession(this);
   }

   @Override
   public void onStop() {
      super.onStop();
      Analytics.endSession(this);
   }
}
