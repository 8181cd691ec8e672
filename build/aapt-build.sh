#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that Maven copied,
# puts their classes on the class path, links the app's and the AARs' resources with Debian's
# aapt into target/resources.ap_ (read by Robolectric) and writes R for the app and each library.
# Usage: aapt-build.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aar; gen=$target/generated-sources/aapt; work=$target/aapt
mkdir -p "$aars" "$gen" "$work" "$target/classes"

# Support-library AARs serve only their classes: their res would clash with androidx attrs.
res_excluded() { case "$1" in com.android.support.*) return 0 ;; esac; return 1; }

libs=()
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x "META-INF/*" -d "$target/classes" > /dev/null
    done
    if [ -d "$dir/res" ]; then
      # aapt v1: <id name=".."/> must be an item, and android: attrs take no format.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"([^>]*)/>#<item type="id" name="\1"\2/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
        -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
    fi
  fi
  libs+=("$name")
done

# Forward @id/x references in library layouts need the ids declared up front.
mkdir -p "$work/ids-res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for name in "${libs[@]}"; do
    res_excluded "$name" || [ ! -d "$aars/$name/res" ] || grep -rhoE '@\+id/[A-Za-z0-9_]+' "$aars/$name/res" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$work/ids-res/values/aar_ids.xml"

args=(-S "$base/src/main/res")
rm -rf "$target/merged-assets"; mkdir -p "$target/merged-assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"
for name in "${libs[@]}"; do
  res_excluded "$name" && continue
  [ -d "$aars/$name/res" ] && args+=(-S "$aars/$name/res")
  [ -d "$aars/$name/assets" ] && cp -rn "$aars/$name/assets/." "$target/merged-assets/"
done
args+=(-S "$work/ids-res")

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -A "$target/merged-assets" -I "$framework" -J "$gen" --output-text-symbols "$work" \
  -F "$target/resources.ap_" 2>&1 | { grep -v -e 'nothing matches overlay file' -e '^  *(skipping' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || { echo "aapt failed" >&2; exit 1; }

# R of each library package: the symbols of its AARs' R.txt with the app's values.
rm -rf "$work/lib-r"; mkdir -p "$work/lib-r"
for name in "${libs[@]}"; do
  rtxt=$aars/$name/R.txt; manifest=$aars/$name/AndroidManifest.xml
  [ -s "$rtxt" ] && [ -f "$manifest" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | sed 's/package="//; s/"$//')
  [ "$pkg" = cn.dx.tideplay ] || cat "$rtxt" >> "$work/lib-r/$pkg"
done
for f in "$work"/lib-r/*; do
  pkg=$(basename "$f"); out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$base/build/lib-r.awk" "$work/R.txt" "$f" > "$out"
done
