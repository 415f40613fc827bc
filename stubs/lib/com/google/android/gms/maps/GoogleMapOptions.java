package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Maps' map options (Google Play services can't be had here): six switches set by
 * a(boolean) to f(boolean); l() to p() read the first five.
 */
public final class GoogleMapOptions implements Parcelable {
    /**
     * Each switch here starts false and reads back as a plain boolean, whereas the public
     * GoogleMapOptions holds its switches as Boolean values that stay null until set.
     */
    private final boolean[] options = new boolean[6];

    public GoogleMapOptions a(boolean on) {
        options[0] = on;
        return this;
    }

    public GoogleMapOptions b(boolean on) {
        options[1] = on;
        return this;
    }

    public GoogleMapOptions c(boolean on) {
        options[2] = on;
        return this;
    }

    public GoogleMapOptions d(boolean on) {
        options[3] = on;
        return this;
    }

    public GoogleMapOptions e(boolean on) {
        options[4] = on;
        return this;
    }

    public GoogleMapOptions f(boolean on) {
        options[5] = on;
        return this;
    }

    public boolean l() {
        return options[0];
    }

    public boolean m() {
        return options[1];
    }

    public boolean n() {
        return options[2];
    }

    public boolean o() {
        return options[3];
    }

    public boolean p() {
        return options[4];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(options);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel source) {
            GoogleMapOptions mapOptions = new GoogleMapOptions();
            source.readBooleanArray(mapOptions.options);
            return mapOptions;
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };
}
