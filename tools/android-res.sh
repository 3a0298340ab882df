#!/usr/bin/env bash
# Build-time Android steps that Maven cannot do by itself. Run by maven-antrun-plugin in
# generate-sources, after maven-dependency-plugin copied the AAR files to target/aar-files/{main,test}.
#  1. unpack each AAR to target/aar/{main,test}/<name>/ and its classes.jar + libs/*.jar into
#     target/classes (main AARs: compile + test classpath) or target/test-classes (test-only AARs)
#  2. run Debian's aapt over src/main/res + every AAR's res/ and write
#       target/generated-sources/r/**/R.java  R of the app package and of every AAR package
#       target/android/resources.ap_          compiled resources, binary manifest, assets
#       target/android/R.txt
#       target/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Usage: android-res.sh <project basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1 build=$2 fw=$3

manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
gen=$build/generated-sources/r
out=$build/android
cfg=$build/generated-test-resources/robolectric/com/android/tools

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. AARs ----
unpack() { # <aar files dir> <unpack dir> <classes dir>
  local from=$1 to=$2 classes=$3 aar name d
  mkdir -p "$to" "$classes"
  shopt -s nullglob
  for aar in "$from"/*.aar; do
    name=$(basename "$aar" .aar); d=$to/$name
    [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # exit code 11: nothing matched the exclusion
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    touch "$d/.unpacked"
  done
  shopt -u nullglob
}
unpack "$build/aar-files/main" "$build/aar/main" "$build/classes"
unpack "$build/aar-files/test" "$build/aar/test" "$build/test-classes"

# ---- 2. aapt ----
pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
app_pkg=$(pkg_of "$manifest")

# App resources first: with several -S, aapt lets the first definition of a resource win and
# treats the later folders as overlays (--auto-add-overlay adds what only they define).
res_args=()
[ -d "$res" ] && res_args+=(-S "$res")
extra=()
for d in "$build"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an AAR whose R.txt is not empty has code that may read <its package>.R
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then extra+=("$p"); fi
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

# the app's assets and the AMap jars' assets (unpacked by maven-dependency-plugin) in one folder
merged=$build/android-assets
rm -rf "$merged"; mkdir -p "$merged"
[ -d "$assets" ] && cp -r "$assets"/. "$merged"/
[ -d "$build/amap/assets" ] && cp -r "$build/amap/assets"/. "$merged"/
asset_args=(-A "$merged")

rm -rf "$gen" "$out"
mkdir -p "$gen" "$out" "$cfg"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra_csv" \
  -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out"

cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res: $(find "$gen" -name R.java | wc -l) R.java, $(( ${#res_args[@]} / 2 )) res dirs -> $out/resources.ap_"
