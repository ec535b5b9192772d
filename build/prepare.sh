#!/usr/bin/env bash
# generate-sources step: unpacks each AAR's classes.jar into target/aar-classes and target/classes (Maven puts no AAR on a
# class path), makes R.java and the resource package with Debian's aapt, writes Robolectric's
# test_config.properties and target/classpath.txt for ../shared/gaps.
set -euo pipefail
T="$1"; FW="$2"
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/aar-classes" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
pkgs=()
resdirs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-res/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
    if [ -f "$d/classes.jar" ]; then (cd "$T/aar-classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true); fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then (cd "$T/aar-classes" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || true); fi; done
    if [ -d "$d/res" ]; then
      # framework-res is API 29: attributes and files newer than that are dropped
      { grep -rl 'lStar' "$d/res" || true; } | xargs -r sed -i -E 's/ *android:lStar="[^"]*"//g; /<item name="android:lStar">/d; /<attr name="android:lStar"\/>/d'
      # this aapt knows no <id> tag
      { grep -rl '<id ' "$d/res" || true; } | xargs -r sed -i -E 's/<id name="([^"]*)"[^/]*\/>/<item type="id" name="\1"\/>/g'
    fi
    touch "$d/.done"
  fi
done
# libraries whose code reads its own R at run time, and whose resources aapt can read
for name in core-1.13.0 customview-1.1.0 customview-poolingcontainer-1.0.0 recyclerview-1.3.2 drawerlayout-1.1.1 swiperefreshlayout-1.1.0 \
            coordinatorlayout-1.2.0 fragment-1.5.4 activity-1.7.0 lifecycle-runtime-2.6.1 \
            lifecycle-viewmodel-2.6.1 savedstate-1.2.1 viewpager2-1.0.0 transition-1.5.0 cardview-1.0.0; do
  d="$T/aar-res/$name"
  [ -d "$d" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$pkg")
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${resdirs[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.ixnolia.yonetici
PROPS
cp -r "$T/aar-classes/." "$T/classes/"
echo "$T/aar-classes:$(cat "$T/classpath-jars.txt")" > "$T/classpath.txt"
