/*
 * Opens the place detail screen for the half-price-hut place, whose id comes from configuration.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;
import android.view.View;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.activity.PlaceDetailActivity;

final class PlaceDetailClickListener implements View.OnClickListener {
    PlaceDetailClickListener(HalfPriceHutFragment fragment) {
        this.fragment = fragment;
    }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  public final void onClick(View v) {
      Intent placeDetail = new Intent(this.fragment.getActivity(), PlaceDetailActivity.class);
      // The configuration value halfpricehut_place must be a decimal integer string, or parseInt
      // throws NumberFormatException on every tap.
      placeDetail.putExtra("PLACE_ID",
              Integer.parseInt(Configuration.getConfigValue("halfpricehut_place")));
      this.fragment.startActivity(placeDetail);
  }

  final HalfPriceHutFragment fragment;
}
