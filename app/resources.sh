#!/bin/sh
# The resource step: Debian's aapt links src/main (manifest, res/, assets/) over the res/ of every
# AAR that aars/ unpacked, writes R.java for each AAR package whose R.txt names resources (the
# app's own R classes are hand-written, so its generated R.java is dropped) and the resource apk
# that Robolectric loads through test_config.properties.
# aapt 1 reads two newer forms of the AARs' values, so a copy of each res/ is rewritten first:
# <id name=…/> becomes <item type="id" …/>, and android: attributes lose the format they restate.
# Debian's framework (API 29) lacks android:lStar: core's colour inflater reads its index, which
# then points at core's own lStar.
# usage: resources.sh MAIN_DIR AAR_DIR R_DIR APK
set -e
main=$1 aar=$2 rdir=$3 apk=$4
work=$(dirname "$apk")/aar-res
rm -rf "$work"
set -- -S "$main/res"
packages=
for d in "$aar"/*/; do
  # The old support libraries restate androidx's attributes in other formats: their classes come
  # along, their resources do not (androidx's stand in for them).
  case "$(basename "$d")" in com.android.support.*|android.arch.*) support=1 ;; *) support= ;; esac
  if [ -d "$d/res" ] && [ -z "$support" ]; then
    mkdir -p "$work/$(basename "$d")"
    cp -r "$d/res" "$work/$(basename "$d")/"
    find "$work/$(basename "$d")/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    set -- "$@" -S "$work/$(basename "$d")/res"
  fi
  if [ -s "$d/R.txt" ]; then
    packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
[ -d "$main/assets" ] && set -- "$@" -A "$main/assets"
rm -rf "$rdir" && mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" "$@" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -J "$rdir" -F "$apk"
rm -f "$rdir/com/quarivik/google/R.java"
python3 "$(dirname "$0")/swap_types.py" "$apk" "$rdir"
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  "$rdir/androidx/core/R.java"
