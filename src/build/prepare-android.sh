#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the support library AARs onto the class path,
# compiles the app's resources with Debian's aapt (R into the sources, resources.ap_ for
# Robolectric) and writes the file through which Robolectric finds them. Installs aapt and the
# framework resources from Debian's packages when they are missing.
set -euo pipefail
build="$1"; base="$2"
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r"
res_args=(); packages=()
for aar in "$build"/aars/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  case "$(basename "$dir")" in monitor-*|espresso-*) dest="$build/test-classes";; *) dest="$build/classes";; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ "$dest" = "$build/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I "$framework" -J "$build/generated-sources/r" --extra-packages "$extra" \
  "${assets[@]}" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.solvito.android.festivals.api
PROPS
