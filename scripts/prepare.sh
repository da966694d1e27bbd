#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs' classes onto the class paths, merges the app's
# and the AARs' resources with Debian's aapt into R classes and resources.ap_, and tells Robolectric where they are.
set -euo pipefail
T=$1
P=$(cd "$(dirname "$0")/.." && pwd)
APP_PACKAGE=com.backgroundvideorecorder.videosnapshorts

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aars"

unpack() { # $1: aar list file, $2: class output folder
  local list; list=$(cat "$1" 2>/dev/null || true)
  for aar in ${list//:/ }; do
    local name; name=$(basename "$aar" .aar)
    local dir="$T/aars/$name"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$2" && unzip -qo "$jar")
    done
    echo "$dir"
  done
}
unpack "$T/aar-runtime.txt" "$T/classes" > "$T/aar-dirs.txt"
unpack "$T/aar-test.txt" "$T/test-classes" > /dev/null

# Library packages whose code reads its own R.
res_args=(-S "$P/src/main/res"); packages=()
while read -r dir; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$T/aar-dirs.txt"
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$P/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | grep -v 'warning: string .* has no default translation' >&2 || true
[ -f "$T/generated-sources/r/${APP_PACKAGE//.//}/R.java" ] || { echo "aapt made no R" >&2; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
